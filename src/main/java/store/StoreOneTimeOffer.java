package store;

/** A one-time purchase offer as the store returns it. */
public final class StoreOneTimeOffer {
    public String formattedPrice;
    public String currencyCode;
    /**
     * The price in micros, a millionth of the currency unit, so 1990000 is 1.99.
     */
    public long priceMicros;
}
