// Stand-in for the billing library's internal reason codes of billing log entries.
package com.google.android.gms.internal.play_billing;

public enum j1_2 {
    BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT,
    BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION
}
