// Stand-in for the billing library's code event message (outside code that cannot be had here).
package com.google.android.gms.internal.play_billing;

public final class C1_2 {
}
