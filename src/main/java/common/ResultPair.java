package common;

/** Two results of one query, either of which may be null. */
public final class ResultPair {
    public Object primary;
    public Object secondary;
}
