/*
 * Submits feedback when the button is clicked, but only after the tag list has loaded; before that
 * a click does nothing. It shows progress, then finishes at once if no media is attached.
 * Otherwise it uploads the media as the current user and completes through
 * HelpFeedbackUploadListener.
 */
package app.show.callbacks;

import android.view.View;

import app.pay.CollectionUtils;
import app.push.Controllers;
import com.product.show.ui.activity.HelpFeedbackActivity;

public class HelpFeedbackSubmitListener implements View.OnClickListener {

    public final HelpFeedbackActivity activity;

    public HelpFeedbackSubmitListener(HelpFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.dataLoaded) {
            this.activity.showProgress();
            if (CollectionUtils.isEmpty(this.activity.content)) {
                this.activity.onSubmitSuccess();
            } else {
                Controllers.getInstance().getMediaUploader().uploadMedia(activity.content, 6, 1, Controllers.getInstance().getUserController().userInfo.getUid(), new HelpFeedbackUploadListener(this.activity));
            }
        }
    }
}
