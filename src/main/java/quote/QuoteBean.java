/*
 * The base quote fills only text, taken from the source's display string. receiver, mode and
 * messageBean are never set by process.
 */
package quote;

import message.MessageBean;

/**
 * 引用：回复一条消息时显示的被引用消息摘要。Each message type has its own subclass (the bean's
 * getQuoteBeanClass), made with the no-argument constructor and filled by process.
 */
public class QuoteBean {
    public String receiver;
    public int mode;
    public MessageBean messageBean;
    /** The quoted message's display text. */
    public String text;

    public void process(MessageBean source) {
        text = source.getDisplayString();
    }
}
