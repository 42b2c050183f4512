/*
 * Submits an appraisal when the dialog's confirm button is clicked, posting the order id, the
 * currently chosen type and the typed comment, and hands itself to AppraisalCallback so the reply
 * reaches the same callback and dialog.
 */
package dialogs;

import android.view.View;
import android.widget.EditText;

import app.http.HttpRequestBuilder;

import client.HttpClient;

import binding.DialogBinding;

import callback.ResultCallback;

import popup.BottomSheetDialog;

public class AppraisalClickListener implements View.OnClickListener {
    public final DialogBinding binding;
    public final ResultCallback callback;
    public final BottomSheetDialog dialog;
    public final String orderId;
    /**
     * A shared one-element array; the dialog's option listeners overwrite index 0, so the value
     * read at click time is the latest choice.
     */
    public final String[] types;

    public AppraisalClickListener(String orderId, String[] typeNames, DialogBinding bind, ResultCallback resultCallback, BottomSheetDialog bottomSheetDialog) {
        this.orderId = orderId; // 传入的订单号
        this.types = typeNames; // 选项
        this.binding = bind;
        this.callback = resultCallback;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        // 向服务器提交评价
        HttpRequestBuilder addAppraisal = HttpClient.newRequest();
        addAppraisal.url = "https://api.store.example/api/addAppraisal";
        addAppraisal.addParam("order_id", this.orderId);
        addAppraisal.addParam("type", this.types[0]);
        String content = ((EditText) this.binding.commentInput).getText().toString();
        // An absent text is sent as an empty content parameter rather than left out.
        if (content == null) {
            content = "";
        }
        addAppraisal.addParam("content", content);
        addAppraisal.build().enqueue(new AppraisalCallback(this));
    }
}
