/*
 * Tracks the media upload that publishes from the edit-info screen. A failure shows a retry toast
 * and hides the shared loading indicator. A success logs the uploaded items and a completion note
 * under the ProductShow tag, then calls the activity's onUploadComplete.
 */
package app.show.callbacks;

import logging.Logger2;
import app.pay.AppHelper;
import app.push.Controllers;
import app.push.MediaUploader;
import com.product.show.ui.activity.EditInfoActivity;

import java.util.List;

public class ProductUploadListener implements MediaUploader.UploadCallback {

    public final EditInfoActivity activity;

    public ProductUploadListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFailed() {
        AppHelper.showStyledToastGlobal("发布失败请重试");
        Controllers.getInstance().getShareController().hideLoading();
    }

    @Override
    public void onUploadSuccess(List<MediaUploader.UploadItem> uploadItems) {
        Logger2.log("ProductShow", uploadItems.toString());
        Logger2.log("ProductShow", "上传完成");
        activity.onUploadComplete();
    }
}
