// Stand-in for the billing library's subscription event message (outside code that cannot be had here).
package com.google.android.gms.internal.play_billing;

public final class h1_2 {
    public w1_2 flag;

    public h1_2() {
    }

    private h1_2(h1_2 source) {
        this.flag = source.flag;
    }

    public u0_2 g() {
        return new u0_2(new h1_2(this));
    }

    public w1_2 n() {
        return this.flag != null ? this.flag : new w1_2();
    }

    public static void q(h1_2 event, w1_2 flag) {
        event.flag = flag;
    }
}
