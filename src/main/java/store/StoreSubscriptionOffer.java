package store;

import plans.InstallmentTerms;
import pricing.PricingPhaseGroup;

import java.util.ArrayList;

/** A subscription offer as the store returns it; offerId and installmentTerms may be null. */
public final class StoreSubscriptionOffer {
    public String basePlanId;
    public String offerToken;
    /**
     * Null for the base plan's own offer, and set only for offers made on top of it.
     */
    public String offerId;
    public ArrayList<String> offerTags;
    public PricingPhaseGroup pricingPhases;
    public InstallmentTerms installmentTerms;
}
