/*
 * Reuses the registration screen for password reset. The constructor swaps in the reset layout,
 * title and new-password field, and send points the request it is handed at the reset endpoint and
 * handles the reply.
 */
package com.product.show.ui.activity;

import android.text.TextUtils;

import com.product.show.R;

import app.http.HttpRequestBuilder;
import app.pay.AppHelper;
import call.Call;
import callback.ResponseCallback;
import response.ApiResponse;

/**
 * Reset a forgotten password with phone, SMS code and the new password (route
 * action_reset_password://): the register form sent to resetPassword. On success the screen
 * closes, back to the login screen.
 */
public class ResetPasswordActivity extends RegisterActivity {

    /**
     * These fields are set in the constructor, which runs before any lifecycle callback, so the
     * inherited screen setup already sees the reset values.
     */
    public ResetPasswordActivity() {
        layout = R.layout.activity_reset_password;
        title = "重置密码";
        passwordId = R.id.new_password;
        passwordHint = "请输入新密码";
    }

    @Override
    public void send(HttpRequestBuilder builder) {
        builder.url = "https://api.service.example/api/resetPassword";
        builder.build().enqueue(new ResponseCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(Object data) {
                // Loading is hidden on both outcomes, so the indicator never outlives the request.
                hideLoading();
                ApiResponse<?> response = (ApiResponse<?>) data;
                if (response.getCode() == 0) {
                    AppHelper.showToast(ResetPasswordActivity.this, "密码已重置，请重新登录");
                    finish();
                } else {
                    // A server message is shown as it is; an empty or missing one falls back to a
                    // generic failure text.
                    AppHelper.showToast(ResetPasswordActivity.this,
                            TextUtils.isEmpty(response.getMsg()) ? "重置密码失败" : response.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                hideLoading();
                AppHelper.showToast(ResetPasswordActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
