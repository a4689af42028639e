// Stand-in for the billing library's internal message builder (outside code that cannot be had here).
package com.google.android.gms.internal.play_billing;

public class u0_2 {
    // The message being built; the message's g() hands over a private copy, so setters never reach the source.
    public Object Y;

    public u0_2(Object message) {
        this.Y = message;
    }

    public void c() {
        // Y is already a private copy (made by g() or t()), so there is nothing to copy on write.
    }

    public Object a() {
        return this.Y;
    }
}
