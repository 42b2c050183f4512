/*
 * Copies the sticker bytes from a FaceMessageBean after the base text is taken; other message
 * types leave faceData null.
 */
package quote;

import message.FaceMessageBean;
import message.MessageBean;

/** The quote of a sticker message: the sticker's data. */
public class FaceQuoteBean extends QuoteBean {
    public byte[] faceData;

    @Override
    public void process(MessageBean source) {
        super.process(source);
        if (source instanceof FaceMessageBean) {
            faceData = ((FaceMessageBean) source).getFaceData();
        }
    }
}
