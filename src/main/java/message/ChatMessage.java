/*
 * Holds an IM message together with the fields its subclass extracts from it.
 */
package message;

import com.tencent.imsdk.v2.V2TIMMessage;

import quote.QuoteBean;

/**
 * 聊天消息：一条 IM 消息及其解析结果。The message beans (MessageBean and its subclasses) extend it.
 * Bind the IM message first, then process it: processMessage parses it and sets displayText.
 */
public abstract class ChatMessage {
    public V2TIMMessage v2TIMMessage;
    /** 会话列表里显示的文字 */
    public String displayText;
    /** The text the bean's parseMessage gives for the message (shown when it has no other). */
    public String extra;
    /** 2: 已发送 */
    public int status;
    /** 5: 未下载，6: 已下载 */
    public int downloadStatus;
    public boolean self;

    /** Keeps the IM message; it is the user's own when the logged-in user sent it (or will). */
    public void bindMessage(V2TIMMessage message) {
        v2TIMMessage = message;
        // isSelf is cached here, so it reflects the message that was bound last.
        self = message.isSelf();
    }

    /** Parses the message, then takes its display text. */
    public void processMessage(V2TIMMessage message) {
        // parseMessage must run first: the default getDisplayString returns extra, which parsing
        // fills.
        parseMessage(message);
        displayText = getDisplayString();
    }

    public abstract void parseMessage(V2TIMMessage message);

    public boolean isSelf() {
        return self;
    }

    /** The quote type that describes this message when it is replied to; null when there is none. */
    public Class<? extends QuoteBean> getQuoteBeanClass() {
        // Subclasses override this to name a quote type; the base offers none.
        return null;
    }

    public String getDisplayString() {
        return extra;
    }
}
