/*
 * Reads the description of a location element; that description alone serves as the display
 * string, and extra is not set here.
 */
package message;

import com.tencent.imsdk.v2.V2TIMMessage;

import quote.LocationQuoteBean;
import quote.QuoteBean;

/**
 * 位置消息
 */
public class LocationMessageBean extends MessageBean {

    public String description;

    @Override
    public void parseMessage(V2TIMMessage v2TIMMessage) {
        description = v2TIMMessage.getLocationElem().getDesc();
    }

    @Override
    public Class<? extends QuoteBean> getQuoteBeanClass() {
        return LocationQuoteBean.class;
    }

    @Override
    public String getDisplayString() {
        // Null until parseMessage has run.
        return description;
    }
}
