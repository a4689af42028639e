// Stand-in for the Flutter engine's holder of the attached accessibility bridge (j_2.e0, i_2.c0).
package io.flutter.plugin.platform;

public class AccessibilitySlot {
    public io.flutter.view.k_2 a;
}
