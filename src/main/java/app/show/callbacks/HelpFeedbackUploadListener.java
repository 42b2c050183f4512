/*
 * Ends a feedback submission after its media upload. A failure hides the progress and shows a
 * retry toast. A success calls onSubmitSuccess and does not use the returned upload items.
 */
package app.show.callbacks;

import app.pay.AppHelper;
import app.push.MediaUploader;
import com.product.show.ui.activity.HelpFeedbackActivity;

import java.util.List;

public class HelpFeedbackUploadListener implements MediaUploader.UploadCallback {

    public final HelpFeedbackActivity activity;

    public HelpFeedbackUploadListener(HelpFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFailed() {
        this.activity.hideProgress();
        AppHelper.showStyledToastGlobal("提交错误，请重试！");
    }

    @Override
    public void onUploadSuccess(List<MediaUploader.UploadItem> uploadItems) {
        this.activity.onSubmitSuccess();
    }
}
