/*
 * Each check builds its message from the name passed in. The checkNotNull... forms only delegate,
 * so their messages match those of the direct calls.
 */
package checks;

/**
 * Null guards shared by the library. Each check throws a NullPointerException that names the
 * parameter or expression whose value was null.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void checkValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        // Throws with no message, unlike the checks that take a name.
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNullParameter(String name, Object value) {
        checkParameter(name, value);
    }

    public static void checkNotNullExpression(String expression, Object value) {
        checkValue(expression, value);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and otherwise first.equals decides. An asymmetric equals can
        // therefore make areEqual(a, b) differ from areEqual(b, a).
        return first == null ? second == null : first.equals(second);
    }
}
