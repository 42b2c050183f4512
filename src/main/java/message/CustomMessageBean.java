/*
 * Parses a custom IM message whose payload is JSON with text and link fields. When the payload
 * cannot be read, it falls back to a localized default text and an empty link. The text also
 * serves as extra and as the display string.
 */
package message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.util.HashMap;

import quote.CustomQuoteBean;
import quote.QuoteBean;

public class CustomMessageBean extends MessageBean {
  public String text;
  public String link;

  @Override
  public void parseMessage(V2TIMMessage v2TIMMessage) {
    text = TUIChatService.m.getString(2131952336);
    link = "";
    String data = new String(v2TIMMessage.getCustomElem().getData());
    try {
      Gson gson = new Gson();
      // The payload is parsed into a raw HashMap, so a missing key yields null for text or link
      // and replaces the defaults set above; malformed JSON is swallowed and the defaults stay.
      HashMap info = gson.fromJson(data, HashMap.class);
      if (info != null) {
        text = (String) info.get("text");
        link = (String) info.get("link");
      }
    } catch (JsonSyntaxException e) {
    }

    extra = text;
  }

  @Override
  public Class<? extends QuoteBean> getQuoteBeanClass() {
    return CustomQuoteBean.class;
  }

  @Override
  public String getDisplayString() {
    return text;
  }
}
