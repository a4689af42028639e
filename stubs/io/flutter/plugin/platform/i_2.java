// Stand-in for the Flutter engine's second platform-views controller: a view lookup and its accessibility slot.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final AccessibilitySlot c0 = new AccessibilitySlot();
    public final Map<Integer, Object> views = new HashMap<>();

    public void a() {
        this.c0.a = null;
    }

    public Object n(int viewId) {
        return this.views.get(viewId);
    }
}
