package holders;

import android.content.Context;

// Holds the context that providers build from.
public final class ContextHolder {
    /**
     * Starts null and is not synchronized; it must be set before providers read it.
     */
    public Context context;
}
