// Stand-in for the billing library's billing event message (outside code that cannot be had here).
package com.google.android.gms.internal.play_billing;

public final class B1_2 {
}
