/*
 * Adds the custom message's link on top of the base display text; for any other source type, link
 * stays null.
 */
package quote;

import message.CustomMessageBean;
import message.MessageBean;

/** The quote of a custom message: its text and link. */
public class CustomQuoteBean extends QuoteBean {
    public String link;

    @Override
    public void process(MessageBean source) {
        super.process(source);
        if (source instanceof CustomMessageBean) {
            link = ((CustomMessageBean) source).link;
        }
    }
}
