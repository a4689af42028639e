package collections;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map sizing and merging. */
public final class MapUtil {
    /** A HashMap capacity that holds n entries without rehashing. */
    public static int capacityFor(int n) {
        // For example, n=2 gives 3 and n=12 gives 17 (12/0.75+1), which keeps 12 entries under the
        // 0.75 load factor.
        return n < 3 ? n + 1 : (int) (n / 0.75f + 1);
    }

    /** A copy of first with second's entries put over it. */
    public static <K, V> LinkedHashMap<K, V> merge(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        LinkedHashMap<K, V> merged = new LinkedHashMap<>(first);
        // On equal keys second's value replaces first's, while the key keeps first's position.
        merged.putAll(second);
        return merged;
    }
}
