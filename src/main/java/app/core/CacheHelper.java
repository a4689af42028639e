package app.core;

import android.content.Context;

/** Works on a CacheHolder's entries for the application context it was built with. */
public final class CacheHelper {
    public final Context context;
    public final CacheHolder holder;

    public CacheHelper(Context context, CacheHolder holder) {
        // Stored as passed; nothing here converts it to an application context.
        this.context = context;
        this.holder = holder;
    }
}
