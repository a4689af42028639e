package app.camera.graph;

import org.json.JSONObject;

// One product from a "products" JSON array, kept as given.
public final class ProductEntry {
    public final JSONObject product;

    /**
     * Kept by reference, so later edits to the JSONObject show here.
     */
    public ProductEntry(JSONObject product) {
        this.product = product;
    }
}
