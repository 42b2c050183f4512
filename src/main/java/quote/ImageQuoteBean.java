/*
 * Takes the image's path and pixel size from an ImageMessageBean after the base text is set. With
 * any other source the path stays null and both sizes stay 0.
 */
package quote;

import message.ImageMessageBean;
import message.MessageBean;

/** The quote of an image message: the image's path and size. */
public class ImageQuoteBean extends QuoteBean {
    public String imagePath;
    public int width;
    public int height;

    @Override
    public void process(MessageBean source) {
        super.process(source);
        if (source instanceof ImageMessageBean) {
            ImageMessageBean image = (ImageMessageBean) source;
            imagePath = image.imagePath;
            width = image.width;
            height = image.height;
        }
    }
}
