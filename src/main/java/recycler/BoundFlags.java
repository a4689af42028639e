package recycler;

/**
 * A child's edges against its parent's, checked by flag bits. Each edge pair has a 3-bit group
 * (GT, EQ, LT: child edge greater than, equal to, less than parent edge), shifted by the pair:
 * START_START (childStart vs parentStart), START_END, END_START, END_END (childEnd vs parentEnd).
 * A pair with no bits set is not checked; a pair with bits matches when any of its bits holds.
 */
public class BoundFlags {
    public static final int GT = 1, EQ = 2, LT = 4;
    public static final int START_START = 0, START_END = 4, END_START = 8, END_END = 12;
    /** INSIDE: the child lies within the parent; OVERLAPPING: it shares part of the parent's range. */
    public static final int INSIDE = ((GT | EQ) << START_START) | ((LT | EQ) << END_END);
    /**
     * 4<<4 + 1<<8 = 0x140, meaning childStart < parentEnd and childEnd > parentStart.
     */
    public static final int OVERLAPPING = (LT << START_END) | (GT << END_START);

    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    public boolean boundsMatch() {
        return pairMatches(START_START, childStart, parentStart) && pairMatches(START_END, childStart, parentEnd)
                && pairMatches(END_START, childEnd, parentStart) && pairMatches(END_END, childEnd, parentEnd);
    }

    private boolean pairMatches(int shift, int childEdge, int parentEdge) {
        // Each 3-bit group sits in a 4-bit slot, so shifting and masking with 7 isolates one pair.
        int wanted = (flags >> shift) & (GT | EQ | LT);
        int actual = childEdge > parentEdge ? GT : childEdge == parentEdge ? EQ : LT;
        // With flags 0 no pair is checked, so boundsMatch returns true.
        return wanted == 0 || (wanted & actual) != 0;
    }
}
