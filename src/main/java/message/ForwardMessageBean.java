/*
 * Wraps a message being forwarded. The constructor copies sender, receiver, conversation id, mode
 * and source from a ForwardInfo. parseMessage parses the IM message into a delegate bean and
 * reuses its extra and display string. It also prepares a quote payload that describes the source
 * message for the receiver.
 */
package message;

import com.tencent.imsdk.v2.V2TIMMessage;

import chatutil.MessageParser;
import forward.ForwardInfo;
import quote.ForwardQuoteBean;
import quote.QuoteBean;
import quote.TextQuoteBean;

/**
 * 转发消息
 */
public class ForwardMessageBean extends MessageBean {
    public final String sender, receiver, convId;
    public final int mode;
    public MessageBean source;
    public MessageBean delegate;
    public QuoteBean payload;

    public ForwardMessageBean(ForwardInfo forwardInfo) {
        sender = forwardInfo.sender;
        receiver = forwardInfo.receiver;
        convId = forwardInfo.convId;
        mode = forwardInfo.mode;
        source = forwardInfo.source;
    }

    @Override
    public void parseMessage(V2TIMMessage v2TIMMessage) {
        delegate = MessageParser.parse(v2TIMMessage, true);
        initPayload();
        extra = delegate.extra;
    }

    public final void initPayload() {
        // The method starts from a TextQuoteBean so that a payload exists even when source is
        // null.
        payload = new TextQuoteBean();
        payload.receiver = receiver;
        payload.mode = mode;
        if (source == null) {
            return;
        }
        Class<? extends QuoteBean> clazz = source.getQuoteBeanClass();
        if (clazz != null) {
            try {
                // Reflection needs a public no-argument constructor; if creation fails, the
                // exception is printed and the TextQuoteBean from above stays in use.
                payload = clazz.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        if (payload != null) {
            // receiver and mode are set again because the reflected instance replaced the bean
            // they were first set on.
            payload.process(source);
            payload.messageBean = source;
            payload.mode = mode;
            payload.receiver = receiver;
        }
    }

    @Override
    public Class<? extends QuoteBean> getQuoteBeanClass() {
        return ForwardQuoteBean.class;
    }

    @Override
    public String getDisplayString() {
        // Returns an empty string until parseMessage has set the delegate.
        if (delegate != null) {
            return delegate.getDisplayString();
        }
        return "";
    }
}
