/*
 * Runs the phone registration form: phone, SMS code and password. Tapping the code button calls
 * sendSmsCode, which disables the button and starts a 60 second countdown once the server has sent
 * the code. Confirm checks the three fields, then sends them through send, with LoginCallback
 * handling the reply. The layout, title, password field and hint are fields, and send can be
 * overridden, so a subclass can reuse the same flow with another form and endpoint. The countdown
 * is cancelled when the screen is destroyed.
 */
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
 * Register a new account with phone, SMS code and password (route action_register://). The new
 * account is logged in at once, and the route of the ACTION extra (handed on by the login
 * screen) is opened, as after a login.
 */
public class RegisterActivity extends BaseActivity {
    public EditText phoneInput;
    public EditText codeInput;
    public EditText passwordInput;
    public TextView requestCodeButton;
    /**
     * The last countdown returned by sendSmsCode, or null; cancelled in onDestroy.
     */
    public CountDownTimer codeTimer;
    /** The form's layout, title, password field and empty-password hint (the reset screen's differ). */
    public int layout = R.layout.activity_register;
    public String title = "注册";
    public int passwordId = R.id.password;
    public String passwordHint = "请设置密码";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields are read at the very start, so a subclass must assign its own values before
        // onCreate runs, for example in an initializer.
        setContentView(layout);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText(title);

        phoneInput = findViewById(R.id.account);
        codeInput = findViewById(R.id.codeNumber);
        passwordInput = findViewById(passwordId);
        requestCodeButton = findViewById(R.id.requestCodeNumber);
        requestCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with an empty phone returns null and clears the stored timer.
                codeTimer = sendSmsCode(RegisterActivity.this, phoneInput, requestCodeButton);
            }
        });
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** Checks that phone, code and password are typed, then sends them with send(). */
    public void submit() {
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        // Phone and code are trimmed but the password is not, so leading and trailing spaces count
        // as part of it.
        String password = passwordInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            AppHelper.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            AppHelper.showToast(this, "请输入验证码");
            return;
        }
        // The hint comes from a field, so a subclass's empty-password message shows here.
        if (TextUtils.isEmpty(password)) {
            AppHelper.showToast(this, passwordHint);
            return;
        }
        showLoading();
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.addParam("phone", phone);
        builder.addParam("code", code);
        // Only the password is encoded; the phone and code are sent as typed.
        builder.addParam("password", StringUtils.encode(password));
        send(builder);
    }

    /** Registers the account; the reply logs it in as a login does. */
    public void send(HttpRequestBuilder builder) {
        // The URL is set here, not in submit, so an override of send can point the same parameters
        // at another endpoint.
        builder.url = "https://api.service.example/api/register";
        builder.build().enqueue(new LoginActivity.LoginCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks from writing to the button of a screen that has gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Asks the server to send an SMS code to the phone typed in phoneInput. While the request runs
     * and for 60 seconds after it is sent, button is disabled and counts down; a failure enables
     * it again at once. Returns the countdown (to cancel when the screen goes), or null when no
     * phone was typed.
     */
    static CountDownTimer sendSmsCode(final BaseActivity activity, EditText phoneInput, final TextView button) {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppHelper.showToast(activity, "请输入手机号");
            return null;
        }
        // Disabled before the request, so repeated taps cannot send several codes while the first
        // request runs.
        button.setEnabled(false);
        // 60000 ms in total, with a tick every 1000 ms.
        final CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59400 ms left shows 60 and 1 ms left shows 1, so 0
                // is never shown before onFinish resets the text.
                button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("获取验证码");
            }
        };
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.service.example/api/sendSmsCode";
        builder.addParam("phone", phone);
        builder.build().enqueue(new ResponseCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse<?> response = (ApiResponse<?>) data;
                if (response.getCode() == 0) {
                    AppHelper.showToast(activity, "验证码已发送");
                    // The countdown starts only when the server reports code 0; until then the
                    // button stays disabled with its old text.
                    timer.start();
                } else {
                    button.setEnabled(true);
                    // Shows the server's message, or a general failure text when the message is
                    // empty.
                    AppHelper.showToast(activity, TextUtils.isEmpty(response.getMsg()) ? "验证码发送失败" : response.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                button.setEnabled(true);
                AppHelper.showToast(activity, "网络异常，请稍后重试");
            }
        });
        // Returned even if it never starts; cancelling a timer that has not started does no harm.
        return timer;
    }
}
