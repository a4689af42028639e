package collect;

import collections.IterableUtil;

/** Starting capacities for lists built from an Iterable. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /**
     * Exact size for collections and 10 otherwise; use it only as a capacity hint.
     */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return IterableUtil.sizeOrDefault(iterable);
    }
}
