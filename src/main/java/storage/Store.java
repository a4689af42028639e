package storage;

import android.content.Context;

// A store bound to a context and its configuration.
public final class Store {
    public final Context context;
    public final StoreConfig config;

    /**
     * Neither argument is checked, so a null context or config is stored as given.
     */
    public Store(Context context, StoreConfig config) {
        this.context = context;
        this.config = config;
    }
}
