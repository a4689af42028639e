package app.compat;

import java.util.List;

/** A set of device quirk instances, looked up by class. */
public class QuirkSet {
    public final List<Object> quirks;

    public QuirkSet(Object... quirks) {
        // List.of rejects null quirks and is unmodifiable afterwards.
        this.quirks = List.of(quirks);
    }

    public boolean has(Class<?> quirkClass) {
        return quirks.stream().anyMatch(quirkClass::isInstance);
    }
}
