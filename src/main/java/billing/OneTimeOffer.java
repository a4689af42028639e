/*
 * Immutable holder for one offer's price: display text, a long amount and a currency code, all set
 * once by the constructor.
 */
package billing;

/** Price of a one-time purchase offer. */
public final class OneTimeOffer {
    public final String formattedPrice;
    public final long priceMicros;
    public final String currencyCode;

    public OneTimeOffer(String formattedPrice, long priceMicros, String currencyCode) {
        this.formattedPrice = formattedPrice;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
    }
}
