/*
 * A single shared empty list: size is always 0 and every get throws. AbstractList makes add and
 * set throw UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;

/** The shared read-only empty list. */
public final class ImmutableEmptyList extends AbstractList<Object> {
    public static final ImmutableEmptyList INSTANCE = new ImmutableEmptyList();

    private ImmutableEmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
