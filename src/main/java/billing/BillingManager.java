package billing;

import store.StoreProduct;

import java.util.HashMap;
import java.util.Map;

/** Keeps the store's product details by product id, as the last query returned them. */
public final class BillingManager {
    /**
     * One entry per product id; a repeated id replaces the earlier details.
     */
    public final Map<String, StoreProduct> productDetailsCache = new HashMap<>();
}
