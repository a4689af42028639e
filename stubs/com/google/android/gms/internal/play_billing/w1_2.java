// Stand-in for the billing library's nested confirmation-flag message (outside code that cannot be had here).
package com.google.android.gms.internal.play_billing;

public final class w1_2 {
    public boolean confirmationNeeded;

    public w1_2() {
    }

    private w1_2(w1_2 source) {
        this.confirmationNeeded = source.confirmationNeeded;
    }

    public u0_2 g() {
        return new u0_2(new w1_2(this));
    }

    public static void n(w1_2 message, boolean confirmationNeeded) {
        message.confirmationNeeded = confirmationNeeded;
    }
}
