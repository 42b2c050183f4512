package com.product.show.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.product.show.R;

import app.http.HttpRequestBuilder;
import app.pay.AppHelper;
import app.pay.StringUtils;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import response.ApiResponse;

/**
 * Reset a forgotten password with phone, SMS code and the new password (route
 * action_reset_password://). On success the screen closes, back to the login screen.
 */
public class ResetPasswordActivity extends BaseActivity {
    public EditText phoneInput;
    public EditText codeInput;
    public EditText passwordInput;
    public TextView requestCodeButton;
    public CountDownTimer codeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("重置密码");

        phoneInput = findViewById(R.id.account);
        codeInput = findViewById(R.id.codeNumber);
        passwordInput = findViewById(R.id.new_password);
        requestCodeButton = findViewById(R.id.requestCodeNumber);
        requestCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeTimer = RegisterActivity.sendSmsCode(ResetPasswordActivity.this, phoneInput, requestCodeButton);
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    public void resetPassword() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppHelper.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            AppHelper.showToast(this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            AppHelper.showToast(this, "请输入新密码");
            return;
        }
        showLoading();
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.service.example/api/resetPassword";
        builder.addParam("phone", phone);
        builder.addParam("code", code);
        builder.addParam("password", StringUtils.encode(password));
        builder.build().enqueue(new ResponseCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                ApiResponse<?> response = (ApiResponse<?>) data;
                if (response.getCode() == 0) {
                    AppHelper.showToast(ResetPasswordActivity.this, "密码已重置，请重新登录");
                    finish();
                } else {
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

    @Override
    protected void onDestroy() {
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }
}
