/*
 * Reads the merged record's title from a MergerMessageBean after the base text; a source of
 * another type leaves title null.
 */
package quote;

import message.MergerMessageBean;
import message.MessageBean;

/** The quote of a merged (chat record) message: its title. */
public class MergerQuoteBean extends QuoteBean {
    public String title;

    @Override
    public void process(MessageBean source) {
        super.process(source);
        if (source instanceof MergerMessageBean) {
            title = ((MergerMessageBean) source).getTitle();
        }
    }
}
