package store;

/** A product the store could not fetch. */
public final class StoreUnfetchedProduct {
    /**
     * Only the id is kept; the reason for the failure is not recorded.
     */
    public String productId;
}
