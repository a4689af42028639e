/*
 * Both methods return a new ArrayList, so adding to or removing from the result never alters the
 * inputs. concat keeps first's elements ahead of second's.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List copies. */
public final class ListUtil {
    public static <T> ArrayList<T> concat(Collection<? extends T> first, Collection<? extends T> second) {
        ArrayList<T> list = new ArrayList<>(first);
        list.addAll(second);
        return list;
    }

    public static <T> List<T> toList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
