package sync;

/** A unit of work run under a guard or transaction, returning its result. */
public interface GuardedSection {
    /**
     * Returns Object, so the caller casts the result to the type it expects.
     */
    Object execute();
}
