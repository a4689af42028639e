package billing;

/** Kind of a product: a one-time purchase or a subscription. */
public enum ProductKind {
    /**
     * One-time purchase; SUBS is a subscription.
     */
    INAPP,
    SUBS
}
