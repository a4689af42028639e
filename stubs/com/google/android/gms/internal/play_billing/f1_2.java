// Stand-in for the billing library's purchase event message (outside code that cannot be had here).
package com.google.android.gms.internal.play_billing;

public final class f1_2 {
    public w1_2 flag;

    public f1_2() {
    }

    private f1_2(f1_2 source) {
        this.flag = source.flag;
    }

    public u0_2 g() {
        return new u0_2(new f1_2(this));
    }

    public w1_2 o() {
        return this.flag != null ? this.flag : new w1_2();
    }

    public static void s(f1_2 event, w1_2 flag) {
        event.flag = flag;
    }
}
