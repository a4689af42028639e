// Stand-in for the billing library's telemetry log entry message (outside code that cannot be had here).
package com.google.android.gms.internal.play_billing;

public final class y1_2 {
    public p1_2 context;
    // Each entry carries one event: a C1_2, l1, B1_2, f1_2 or h1_2.
    public Object event;

    public static x1_2 t() {
        return new x1_2(new y1_2());
    }

    public static void s(y1_2 entry, C1_2 event) {
        entry.event = event;
    }

    public static void p(y1_2 entry, l1 event) {
        entry.event = event;
    }

    public static void r(y1_2 entry, B1_2 event) {
        entry.event = event;
    }

    public static void n(y1_2 entry, f1_2 event) {
        entry.event = event;
    }

    public static void o(y1_2 entry, h1_2 event) {
        entry.event = event;
    }
}
