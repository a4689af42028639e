package pricing;

import store.StorePricingPhase;

import java.util.ArrayList;

/** The pricing phases of a subscription offer, in order. */
public final class PricingPhaseGroup {
    /**
     * Null until assigned; list order is phase order.
     */
    public ArrayList<StorePricingPhase> phases;
}
