package billinglog;

import com.google.android.gms.internal.play_billing.y1_2;

import transport.Transport;

// Hands billing telemetry entries to their transport; a failed or reset sink sends nothing.
public final class LogSink {
    public boolean failed;
    public Transport transport;

    public void log(y1_2 entry) {
        // Read once into a local so that a concurrent reset to null can't come between the check
        // and the send.
        Transport target = this.transport;
        if (this.failed || target == null) {
            return;
        }
        target.send(entry);
    }
}
