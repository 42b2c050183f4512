/*
 * Reports a cancel as code -1 with a single -1 value when clicked; it does nothing when no
 * callback was given and never closes a dialog itself.
 */
package dialogs;

import android.view.View;

import callback.ResultCallback;

public class CancelListener implements View.OnClickListener {
    public final ResultCallback callback;

    public CancelListener(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onClick(View view) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(-1, new Integer[]{-1});
        }
    }
}
