/*
 * Holds a lock object, an insertion-ordered map and a volatile state that starts at -1, and builds
 * the CacheHelper that receives the context and this holder.
 */
package app.core;

import android.content.Context;

import checks.NullChecks;

import java.util.LinkedHashMap;

public final class CacheHolder {
    public final CacheHelper helper;

    public final Object lock;
    public final LinkedHashMap entries;

    public volatile int state;

    public CacheHolder(Context context) {
        NullChecks.checkParameter("appContext", context);
        this.lock = new Object();
        this.entries = new LinkedHashMap();
        this.state = -1;
        // The helper is created last so that the lock, map and state are already assigned when the
        // helper first sees this holder.
        this.helper = new CacheHelper(context, this);
    }
}
