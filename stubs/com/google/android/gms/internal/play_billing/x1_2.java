// Stand-in for the billing library's log entry builder (outside code that cannot be had here).
package com.google.android.gms.internal.play_billing;

public final class x1_2 extends u0_2 {
    public x1_2(y1_2 entry) {
        super(entry);
    }

    public void d(p1_2 context) {
        ((y1_2) this.Y).context = context;
    }
}
