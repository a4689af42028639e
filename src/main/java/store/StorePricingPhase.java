package store;

/** A pricing phase as the store returns it; recurrenceMode is 1 (infinite), 2 (finite) or 3 (none). */
public final class StorePricingPhase {
    /**
     * The number of cycles the phase lasts, used with recurrenceMode 2.
     */
    public long billingCycleCount;
    public int recurrenceMode;
    public String billingPeriod;
    public String formattedPrice;
    public String currencyCode;
    public long priceMicros;
}
