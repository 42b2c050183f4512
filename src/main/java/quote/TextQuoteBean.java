package quote;

/** The quote of a text message: its display text. */
public class TextQuoteBean extends QuoteBean {
}
