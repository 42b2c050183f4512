/*
 * Forwards a topic pick and its code to the wrapped callback when one exists, then dismisses the
 * dialog in every case, so the dialog closes after a result even with no callback.
 */
package dialogs;

import app.market.Topic;

import callback.ResultCallback;

import popup.BottomSheetDialog;

public class DismissCallback implements ResultCallback<Topic> {
    public final ResultCallback callback;
    public final BottomSheetDialog dialog;

    public DismissCallback(ResultCallback resultCallback, BottomSheetDialog bottomSheetDialog) {
        this.callback = resultCallback;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onResult(int code, Topic[] topics) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(code, topics);
        }
        this.dialog.dismiss();
    }
}
