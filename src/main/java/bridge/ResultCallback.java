package bridge;

import billing.ProductDetailsResponse;

/** Receives the outcome of a product-details query. */
public interface ResultCallback {
    /**
     * Gets the whole response, failures included, so check response.status first.
     */
    void onResult(ProductDetailsResponse response);
}
