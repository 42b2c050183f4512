/*
 * Sends the upper picker's label ids as one comma-joined parameter. On a code-0 reply it marks the
 * activity's result as OK and finishes the activity. A loading indicator covers the request and is
 * hidden on every outcome. A failure or a nonzero code keeps the screen open and shows a toast.
 */
package com.product.show.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import app.http.HttpRequestBuilder;
import app.pay.AppHelper;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import response.ApiResponse;

/**
 * 保存 of EditLabelActivity: saves the labels of the upper picker, in their order, as my home
 * labels, then closes the screen with RESULT_OK. At least one label must stay.
 */
public class EditLabelConfirmListener implements View.OnClickListener {
    public final EditLabelActivity activity;

    public EditLabelConfirmListener(EditLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The ids keep the picker's order when joined, e.g. ids 3, 7 and 2 are sent as "3,7,2".
        List<String> ids = activity.binding.labelPicker.getLabelsId();
        // A null id list stops here, before the loading indicator or any request.
        if (ids == null) {
            AppHelper.showToast(activity, "请至少选择一个标签");
            return;
        }
        activity.showLoading();
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.mall.example/api/saveMyLabel";
        request.addParam("label_ids", TextUtils.join(",", ids));
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                activity.hideLoading();
                AppHelper.showToast(activity, "保存失败");
            }

            @Override
            public void onSuccess(Object obj) {
                activity.hideLoading();
                ApiResponse response = (ApiResponse) obj;
                if (response.getCode() == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    // The server's own message is shown for a nonzero code, and the screen stays
                    // open so the user can save again.
                    AppHelper.showToast(activity, response.getMsg());
                }
            }
        });
    }
}
