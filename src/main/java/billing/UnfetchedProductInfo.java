package billing;

/** A product the store could not fetch, known only by its id. */
public final class UnfetchedProductInfo {
    /**
     * Only the id is kept, since the store returned nothing else for it.
     */
    public final String productId;

    public UnfetchedProductInfo(String productId) {
        this.productId = productId;
    }
}
