/*
 * Reports a confirm as code 0 with a single 0 value when clicked, skipping the report when no
 * callback was given; it closes no dialog.
 */
package dialogs;

import android.view.View;

import callback.ResultCallback;

public class ConfirmClickListener implements View.OnClickListener {
    public final ResultCallback callback;

    public ConfirmClickListener(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onClick(View view) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(0, new Integer[]{0});
        }
    }
}
