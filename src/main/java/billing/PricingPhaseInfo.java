/*
 * Immutable record of one phase in a subscription's price schedule. The constructor copies its six
 * arguments into final fields, and SubscriptionOffer keeps these phases in an ordered list, so a
 * phase's place in the schedule comes from its list position.
 */
package billing;

/** One pricing phase of a subscription offer. */
public final class PricingPhaseInfo {
    public final long billingCycleCount;
    public final RenewalMode renewalMode;
    public final long priceMicros;
    public final String billingPeriod;
    public final String formattedPrice;
    public final String currencyCode;

    public PricingPhaseInfo(long billingCycleCount, RenewalMode renewalMode, long priceMicros, String billingPeriod, String formattedPrice, String currencyCode) {
        this.billingCycleCount = billingCycleCount;
        this.renewalMode = renewalMode;
        this.priceMicros = priceMicros;
        this.billingPeriod = billingPeriod;
        this.formattedPrice = formattedPrice;
        this.currencyCode = currencyCode;
    }
}
