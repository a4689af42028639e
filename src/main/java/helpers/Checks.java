/*
 * Throws IllegalArgumentException carrying the message when the condition is false.
 */
package helpers;

/** Argument guards. */
public final class Checks {
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
