package quote;

/** The quote of a location message: its display text. */
public class LocationQuoteBean extends QuoteBean {
}
