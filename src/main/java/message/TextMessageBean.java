/*
 * Reads the plain text of a text element into text, which serves as extra, as the display string
 * and as the getText result.
 */
package message;

import com.tencent.imsdk.v2.V2TIMMessage;

import quote.QuoteBean;
import quote.TextQuoteBean;

public class TextMessageBean extends BaseTextMessageBean {
  public String text;
  public int length;

  @Override
  public void parseMessage(V2TIMMessage v2TIMMessage) {
    // Without a text element, text keeps its prior value, null on a fresh bean, and extra copies
    // it.
    if (v2TIMMessage.getTextElem() != null) {
      text = v2TIMMessage.getTextElem().getText();
    }
    extra = text;
  }

  @Override
  public Class<? extends QuoteBean> getQuoteBeanClass() {
    return TextQuoteBean.class;
  }

  @Override
  public String getDisplayString() {
    return text;
  }

  @Override
  public String getText() {
    return text;
  }
}
