package collections;

import java.util.Collection;

/** Helpers for iterables. */
public final class IterableUtil {
    /** The size of a collection, else 10 as a capacity guess. */
    public static int sizeOrDefault(Iterable<?> iterable) {
        // Non-collections are never iterated, so a one-shot iterable is not consumed.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
