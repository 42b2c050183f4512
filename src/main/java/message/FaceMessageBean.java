/*
 * Wraps an IM face element. The display string is a localized label set only when the element has
 * an index of at least 1 and non-null data; otherwise the case is just logged.
 */
package message;

import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import chatutil.LogUtil;
import quote.FaceQuoteBean;
import quote.QuoteBean;

public class FaceMessageBean extends MessageBean {
  public V2TIMFaceElem faceElem;

  @Override
  public void parseMessage(V2TIMMessage v2TIMMessage) {
    faceElem = v2TIMMessage.getFaceElem();
    if (faceElem.getIndex() >= 1 && faceElem.getData() != null) {
      extra = TUIChatService.m.getString(2131951994);
    } else {
      LogUtil.e("FaceMessageBean", "faceElem data is null or index<1");
    }
  }

  /**
   * Returns an empty array instead of null when parseMessage has not yet stored an element.
   */
  public byte[] getFaceData() {
    if (faceElem != null) {
      return faceElem.getData();
    }
    return new byte[0];
  }

  @Override
  public Class<? extends QuoteBean> getQuoteBeanClass() {
    return FaceQuoteBean.class;
  }

  @Override
  public String getDisplayString() {
    return extra;
  }
}
