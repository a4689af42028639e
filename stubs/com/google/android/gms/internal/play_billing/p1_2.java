// Stand-in for the billing library's telemetry log context message (outside code that cannot be had here).
package com.google.android.gms.internal.play_billing;

public final class p1_2 {
    public int resultCode;
    public long durationMs;

    public p1_2() {
    }

    private p1_2(p1_2 source) {
        this.resultCode = source.resultCode;
        this.durationMs = source.durationMs;
    }

    public u0_2 g() {
        return new u0_2(new p1_2(this));
    }

    public static void p(p1_2 context, int resultCode) {
        context.resultCode = resultCode;
    }

    public static void r(p1_2 context, long durationMs) {
        context.durationMs = durationMs;
    }
}
