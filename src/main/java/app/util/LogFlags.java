package app.util;

import helpers.Logger;

/** Tells whether debug logging is on for a tag. */
public final class LogFlags {
    private LogFlags() {
    }

    public static boolean isEnabled(String tag) {
        // Delegates to Logger, so its per-tag rules decide.
        return Logger.isDebugEnabled(tag);
    }
}
