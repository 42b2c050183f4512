package quote;

/** The quote of a forward message: its display text. */
public class ForwardQuoteBean extends QuoteBean {
}
