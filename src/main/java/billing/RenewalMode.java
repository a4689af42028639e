package billing;

/** How a subscription pricing phase recurs. */
public enum RenewalMode {
    INFINITE_RECURRING,
    /**
     * Recurs a limited number of times, as counted by the phase's billingCycleCount.
     */
    FINITE_RECURRING,
    NON_RECURRING
}
