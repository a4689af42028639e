package app.lang;

import checks.NullChecks;

/** Null guards of the dependency graph, on the shared NullChecks rules. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(String name, Object value) {
        // Both checks defer to NullChecks, so failure behaviour follows its rules.
        NullChecks.checkParameter(name, value);
    }

    public static void checkNotNullResult(String expression, Object value) {
        NullChecks.checkValue(expression, value);
    }
}
