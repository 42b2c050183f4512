/*
 * Handles the server reply to a submitted appraisal, reporting the outcome through the callback
 * and dialog held by the AppraisalClickListener that sent the request.
 */
package dialogs;

import app.pay.AppHelper;

import call.Call;

import response.ResponseCallback;

import response.ApiResponse;

/**
 * 对用户的评论进行判断并作出相应的应答
 */
public class AppraisalCallback extends ResponseCallback {
    public final AppraisalClickListener clickListener; // 评价点击监听器

    public AppraisalCallback(AppraisalClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // 调用评论失败
    @Override
    public void onFailure(Call call, Exception error) {
        // A failure with a null error does nothing; otherwise the stack trace is printed, and -1
        // is reported and the toast shown only when a callback exists.
        if (error != null) {
            error.printStackTrace();
            if (this.clickListener.callback != null) {
                this.clickListener.callback.onResult(-1, new Boolean[]{true});
                AppHelper.showStyledToastGlobal("评论失败");
            }
        }
    }

    // 调用评论成功
    @Override
    public void onSuccess(Object response) {
        // Any code other than 0 is ignored, so nothing is reported and the dialog stays open.
        if (((ApiResponse) response).getCode() == 0) {
            AppraisalClickListener final_hao = this.clickListener;
            // Clearing the dismiss listener before the dismiss below stops it from reporting -1
            // right after this success has reported 0.
            final_hao.dialog.dismissListener = null;
            if (final_hao.callback != null) {
                AppraisalClickListener temp;
                temp = clickListener;
                temp.callback.onResult(0, new Boolean[]{true});
            }

            AppHelper.showLongToastGlobal("评论成功");
            clickListener.dialog.dismiss();
        }
    }
}
