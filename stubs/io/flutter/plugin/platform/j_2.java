// Stand-in for the Flutter engine's platform-views controller: its view records, command handler and accessibility slot.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

public class j_2 {
    public final Map<Integer, ViewRecord> views = new HashMap<>();
    public final AccessibilitySlot e0 = new AccessibilitySlot();
    public final ViewCommandHandler r0 = new ViewCommandHandler(this);
    public boolean n0;

    public void a() {
        this.e0.a = null;
    }

    public boolean f(int viewId) {
        return this.views.containsKey(viewId);
    }

    public ViewRecord n(int viewId) {
        return this.views.get(viewId);
    }

    // What the controller knows of one platform view.
    public static class ViewRecord {
        public int direction;
        public double left;
        public double top;
        public boolean focusCleared;
    }
}
