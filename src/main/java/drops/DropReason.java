package drops;

/** Why events were dropped instead of delivered. */
public enum DropReason {
    /**
     * EventStore stores reason.name() in dropped_events, so renaming this constant orphans counts
     * already recorded.
     */
    INVALID_PAYLOD
}
