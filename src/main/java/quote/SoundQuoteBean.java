/*
 * Copies the recording path from a SoundMessageBean after the base text; for any other message
 * type, path stays null.
 */
package quote;

import message.MessageBean;
import message.SoundMessageBean;

/** The quote of a voice message: where the recording is. */
public class SoundQuoteBean extends QuoteBean {
    public String path;

    @Override
    public void process(MessageBean source) {
        super.process(source);
        if (source instanceof SoundMessageBean) {
            path = ((SoundMessageBean) source).path;
        }
    }
}
