package billing;

import java.util.List;

/** Outcome of a product-details query: its status, the products found and those not fetched. */
public final class ProductDetailsResponse {
    public final BillingStatus status;
    public final List<ProductInfo> products;
    public final List<UnfetchedProductInfo> unfetchedProducts;

    /**
     * The lists are stored as given, not copied, so a caller that keeps them sees later changes.
     */
    public ProductDetailsResponse(BillingStatus status, List<ProductInfo> products, List<UnfetchedProductInfo> unfetchedProducts) {
        this.status = status;
        this.products = products;
        this.unfetchedProducts = unfetchedProducts;
    }
}
