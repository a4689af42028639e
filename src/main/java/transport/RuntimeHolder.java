/*
 * Holds one process-wide instance behind two synchronized static methods: initialize creates it on
 * the first call and ignores later ones, even with another context, and getInstance throws until
 * that first call has happened.
 */
package transport;

import android.content.Context;

import checks.NullChecks;

import destinations.TransportDestinations;

// The shared transport runtime, created once from the application context.
public final class RuntimeHolder {
    private static RuntimeHolder instance;

    public final Context context;

    private RuntimeHolder(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        NullChecks.checkParameter("context", context);
        if (instance == null) {
            // Prefers the application context, keeping the given one only when that is null.
            Context applicationContext = context.getApplicationContext();
            instance = new RuntimeHolder(applicationContext != null ? applicationContext : context);
        }
    }

    public static synchronized RuntimeHolder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RuntimeHolder is not initialized.");
        }
        return instance;
    }

    public TransportFactory newFactory(TransportDestinations destination) {
        return new TransportFactory(destination);
    }
}
