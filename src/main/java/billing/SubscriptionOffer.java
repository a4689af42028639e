/*
 * Immutable description of one subscription offer. The constructor keeps the tag and phase lists
 * by reference, and pricingPhases holds PricingPhaseInfo entries in schedule order.
 */
package billing;

import java.util.ArrayList;

/** A subscription offer of a product; offerId and installmentPlan may be null. */
public final class SubscriptionOffer {
    public final String basePlanId;
    public final String offerId;
    public final String offerToken;
    public final ArrayList<String> offerTags;
    public final ArrayList<PricingPhaseInfo> pricingPhases;
    public final InstallmentPlan installmentPlan;

    public SubscriptionOffer(String basePlanId, String offerId, String offerToken, ArrayList<String> offerTags, ArrayList<PricingPhaseInfo> pricingPhases, InstallmentPlan installmentPlan) {
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.offerToken = offerToken;
        this.offerTags = offerTags;
        this.pricingPhases = pricingPhases;
        this.installmentPlan = installmentPlan;
    }
}
