/*
 * Wraps a merged-message element and labels it with a localized string that serves as the display
 * string; getTitle reads the merged title from the element.
 */
package message;

import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import quote.MergerQuoteBean;
import quote.QuoteBean;

/**
 * 合并消息
 */
public class MergerMessageBean extends MessageBean {

    public V2TIMMergerElem mergerElem;

    @Override
    public void parseMessage(V2TIMMessage v2TIMMessage) {
        mergerElem = v2TIMMessage.getMergerElem();
        extra = TUIChatService.m.getString(2131952102);
    }

    @Override
    public Class<? extends QuoteBean> getQuoteBeanClass() {
        return MergerQuoteBean.class;
    }

    @Override
    public String getDisplayString() {
        return extra;
    }

    /**
     * Returns an empty string rather than null when no element has been stored yet.
     */
    public String getTitle() {
        if (mergerElem != null) {
            return mergerElem.getTitle();
        }
        return "";
    }
}
