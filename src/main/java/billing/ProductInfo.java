/*
 * Immutable app-side view of a store product: its text fields, its kind and its offers. The
 * constructor keeps the given lists by reference rather than copying them, so whoever built them
 * can still change their contents through them.
 */
package billing;

import java.util.ArrayList;

/** App-level product details; a null offer list means the store gave none, unlike an empty one. */
public final class ProductInfo {
    public final String description;
    public final String name;
    public final String productId;
    public final ProductKind kind;
    public final String title;
    public final OneTimeOffer firstOneTimeOffer;
    public final ArrayList<OneTimeOffer> oneTimeOffers;
    /**
     * Like oneTimeOffers, this may be null when the store gave no offers, so readers must check it
     * before iterating.
     */
    public final ArrayList<SubscriptionOffer> subscriptionOffers;

    public ProductInfo(String description, String name, String productId, ProductKind kind, String title, OneTimeOffer firstOneTimeOffer, ArrayList<OneTimeOffer> oneTimeOffers, ArrayList<SubscriptionOffer> subscriptionOffers) {
        this.description = description;
        this.name = name;
        this.productId = productId;
        this.kind = kind;
        this.title = title;
        this.firstOneTimeOffer = firstOneTimeOffer;
        this.oneTimeOffers = oneTimeOffers;
        this.subscriptionOffers = subscriptionOffers;
    }
}
