/*
 * Resolves a playable local path for a voice message. The user's own messages use the element's
 * path directly. Incoming messages use a file in the app's sound directory named by the element's
 * UUID, which is downloaded first when absent.
 */
package message;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import chatutil.LogUtil;
import fileutil.FileUtil;
import quote.QuoteBean;
import quote.SoundQuoteBean;
import storage.AppContext;

/**
 * 语音消息
 */
public class SoundMessageBean extends MessageBean {
  public V2TIMSoundElem soundElem;
  public String path;

  @Override
  public void parseMessage(V2TIMMessage v2TIMMessage) {
    soundElem = v2TIMMessage.getSoundElem();
    if (isSelf()) {
      path = soundElem.getPath();
    } else {
      String savePath = AppContext.getSoundDir() + soundElem.getUUID();
      if (!FileUtil.exists(savePath)) {
        // The download runs asynchronously, so path is still unset when parseMessage returns and
        // is filled only on success; errors are only logged.
        soundElem.downloadSound(savePath, new V2TIMDownloadCallback() {
          @Override
          public void onSuccess() {
            path = savePath;
          }

          @Override
          public void onError(int code, String desc) {
            LogUtil.e("ChatMessageInfoUtil getSoundToFile", code + ":" + desc);
          }

          @Override
          public void onProgress(V2TIMElem.V2ProgressInfo currentInfo) {
            long currentSize = currentInfo.getCurrentSize();
            long totalSize = currentInfo.getTotalSize();
            int progress = 0;
            if (totalSize > 0) {
              // The value is computed in long before the cast: 512 of 2048 bytes gives
              // 100*512/2048 = 25; a zero or negative total leaves 0.
              progress = (int) (100 * currentSize / totalSize);
            }
            // Caps the value at 100 in case the current size exceeds the total.
            progress = progress > 100 ? 100 : progress;
            LogUtil.i("ChatMessageInfoUtil getSoundToFile", "progress:" + progress);
          }
        });
      } else {
        path = savePath;
      }
    }
    extra = TUIChatService.m.getString(2131951939);
  }

  @Override
  public Class<? extends QuoteBean> getQuoteBeanClass() {
    return SoundQuoteBean.class;
  }

  @Override
  public String getDisplayString() {
    return extra;
  }
}
