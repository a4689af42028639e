package store;

import java.util.ArrayList;

/** Product details as the store returns them; the offer lists may be null. */
public final class StoreProduct {
    public String productId;
    public String description;
    public String name;
    public String productType;
    public String title;
    public ArrayList<StoreOneTimeOffer> oneTimeOfferDetails;
    public ArrayList<StoreSubscriptionOffer> subscriptionOfferDetails;

    /**
     * Gives null for a null or empty list and the first offer otherwise, so a product with no
     * offers never throws here.
     */
    public StoreOneTimeOffer firstOneTimeOffer() {
        return oneTimeOfferDetails == null || oneTimeOfferDetails.isEmpty() ? null : oneTimeOfferDetails.get(0);
    }
}
