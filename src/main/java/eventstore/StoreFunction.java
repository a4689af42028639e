package eventstore;

/** A body that EventStore runs with its SQLiteDatabase, returning its result. */
public interface StoreFunction {
    /**
     * Receives the SQLiteDatabase typed as Object; implementations cast it back.
     */
    Object apply(Object database);
}
