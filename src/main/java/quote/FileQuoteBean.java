/*
 * Fills fileName from a FileMessageBean after the base text is set; a source of another type keeps
 * fileName null.
 */
package quote;

import message.FileMessageBean;
import message.MessageBean;

/** The quote of a file message: the file's name. */
public class FileQuoteBean extends QuoteBean {
    public String fileName;

    @Override
    public void process(MessageBean source) {
        super.process(source);
        if (source instanceof FileMessageBean) {
            fileName = ((FileMessageBean) source).getFileName();
        }
    }
}
