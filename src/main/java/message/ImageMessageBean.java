/*
 * Parses an IM image element into a list of ImageItem wrappers and picks a local path and size for
 * display. The user's own messages use the original file when it still exists on disk. Otherwise
 * the thumbnail entry supplies the width and height and, when it is cached, the path. Each
 * ImageItem wraps one image variant and can download it, reporting progress and errors to a
 * DownloadCallback.
 */
package message;

import android.text.TextUtils;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import fileutil.FileUtil;
import mediautil.ImageUtil;
import mediautil.MainThreadHandler;
import quote.ImageQuoteBean;
import quote.QuoteBean;
import scan.ImageReadyRunnable;

/**
 * 图片消息
 */
public class ImageMessageBean extends MessageBean {
  public String imagePath; // 图片路径

  public int width;
  public int height;

  public V2TIMImageElem imageElem;
  public List<ImageItem> images;

  @Override
  public void parseMessage(V2TIMMessage v2TIMMessage) {
    imageElem = v2TIMMessage.getImageElem();
    List<V2TIMImageElem.V2TIMImage> v2ImageList = imageElem.getImageList();

    if (v2ImageList != null) {
      // Items keep the order of the image list; when that list is null, images keeps its previous
      // value.
      ArrayList<ImageItem> imageItems = new ArrayList<>();
      for (V2TIMImageElem.V2TIMImage image : v2ImageList) {
        ImageItem item = new ImageItem();
        item.image = image;
        imageItems.add(item);
      }
      images = imageItems;
    }

    /**
     * 设置原图
     */
    String originImagePath = imageElem.getPath();
    if (isSelf() && !TextUtils.isEmpty(originImagePath) && FileUtil.exists(originImagePath)) {
      imagePath = originImagePath;
      // getImageSize returns the width at index 0 and the height at index 1.
      int[] result = ImageUtil.getImageSize(imagePath);
      width = result[0];
      height = result[1];
    } else {
      // This local list shadows the images field; it holds the SDK's raw entries, not ImageItem
      // wrappers.
      List<V2TIMImageElem.V2TIMImage> images = imageElem.getImageList();
      String thumbImagePath = null;
      // Thumbnail entries set width and height even when not yet downloaded, so the size is known
      // before the file exists. The last thumbnail entry wins.
      for (int i = 0; i < images.size(); i++) {
        V2TIMImageElem.V2TIMImage image = images.get(i);
        if (image.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
          // The thumbnail's expected cache path is derived from its UUID and the thumbnail type,
          // then checked on disk before use.
          thumbImagePath = ImageUtil.getImagePath(image.getUUID(), V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB);
          width = image.getWidth();
          height = image.getHeight();
          // imagePath is left unchanged when the cached thumbnail is missing.
          if (FileUtil.exists(thumbImagePath)) {
            imagePath = thumbImagePath;
          }
        }
      }
    }
    // extra is set whichever branch ran, giving the localized label that getDisplayString returns.
    extra = TUIChatService.m.getString(2131952362);
  }

  public static class ImageItem implements Serializable {

    public V2TIMImageElem.V2TIMImage image;

    /**
     * Returns an empty string rather than null when no image is set.
     */
    public String getUuid() {
      if (image != null) {
        return image.getUUID();
      }
      return "";
    }

    /**
     * Does nothing when image is null, so the callback never fires in that case.
     */
    public void download(String path, final DownloadCallback callback) {
      if (image != null) {
        image.downloadImage(path, new V2TIMDownloadCallback() {
          @Override
          public void onSuccess() {
            // On success, an imagePath on the callback's scan task is updated and an
            // ImageReadyRunnable is posted to the main-thread handler, so the follow-up runs on
            // the main thread.
            if (callback != null) {
              com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.d_2 scanTask =
                  (com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.d_2) callback;
              scanTask.a.p.setVisibility(View.GONE);
              scanTask.b.imagePath = scanTask.c;
              MainThreadHandler mainHandler = MainThreadHandler.instance;
              ImageReadyRunnable readyTask = new ImageReadyRunnable(scanTask);
              mainHandler.handler.post(readyTask);
            }
          }

          @Override
          public void onError(int code, String desc) {
            if (callback != null) {
              callback.onError(code, desc);
            }
          }

          @Override
          public void onProgress(V2TIMElem.V2ProgressInfo currentInfo) {
            if (callback != null) {
              // Current and total sizes are passed through unchanged; no percentage is computed
              // here.
              callback.onProgress(currentInfo.getCurrentSize(), currentInfo.getTotalSize());
            }
          }
        });
      }
    }

    /**
     * Returns the thumbnail type when no image is set.
     */
    public int getType() {
      if (image != null) {
        return image.getType();
      }
      return V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB;
    }

    /**
     * The interface has no success method; download handles success itself.
     */
    public interface DownloadCallback {
      void onError(int code, String desc);

      void onProgress(long currentSize, long totalSize);
    }
  }

  @Override
  public Class<? extends QuoteBean> getQuoteBeanClass() {
    return ImageQuoteBean.class;
  }

  @Override
  public String getDisplayString() {
    return extra;
  }
}
