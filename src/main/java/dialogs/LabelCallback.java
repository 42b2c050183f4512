/*
 * Passes a label result and its code straight through to the wrapped callback, dropping it
 * silently when none was given.
 */
package dialogs;

import app.market.Label;

import callback.ResultCallback;

public class LabelCallback implements ResultCallback<Label> {
    public final ResultCallback callback;

    public LabelCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onResult(int code, Label[] labels) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(code, labels);
        }
    }
}
