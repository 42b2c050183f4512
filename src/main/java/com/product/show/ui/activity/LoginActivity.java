/*
 * Checks the phone and password fields, then posts them with the password passed through
 * StringUtils.encode. LoginCallback handles the reply and accepts any BaseActivity. On success it
 * stores the user and the session, then opens the route from the activity's ACTION extra.
 * openWithAction forwards that extra when opening other screens, so the route survives a detour
 * through register. onResume closes this screen if a login happened elsewhere in the meantime.
 */
package com.product.show.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.product.show.R;

import app.http.HttpRequestBuilder;
import app.market.LoginResult;
import app.pay.AppHelper;
import app.pay.StringUtils;
import app.push.Controllers;
import app.push.UserController;
import app.router.Action;
import app.router.Router;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import response.ApiResponse;

/**
 * Login with phone and password (route actionlogin://). The login gate of BaseAction opens it
 * with the gated route in the ACTION extra; after a successful login that route is opened,
 * otherwise the screen just closes. Links lead to register and reset password; the ACTION extra
 * is passed on to register, which logs the new account in.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Key of the intent extra holding the route to open after login; openWithAction and
     * LoginCallback both read it.
     */
    public static final String ACTION = "ACTION";

    public EditText phoneInput;
    public EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("登录");

        phoneInput = findViewById(R.id.account);
        passwordInput = findViewById(R.id.password);
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.goRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through openWithAction, so a gated route is passed on to the register
                // screen.
                openWithAction(LoginActivity.this, "action_register://");
            }
        });
        findViewById(R.id.forgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset password is opened without the ACTION extra.
                Router.getInstance().resolve(LoginActivity.this, "action_reset_password://").open();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged in meanwhile (on the register screen): nothing is left to do here.
        if (Controllers.getInstance().getUserController().isLoggedIn()) {
            finish();
        }
    }

    public void login() {
        String phone = phoneInput.getText().toString().trim();
        // Unlike the phone, the password is not trimmed, so spaces count as characters.
        String password = passwordInput.getText().toString();
        // Each empty field stops with its own toast, before the loading indicator shows.
        if (TextUtils.isEmpty(phone)) {
            AppHelper.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            AppHelper.showToast(this, "请输入密码");
            return;
        }
        showLoading();
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.service.example/api/login";
        builder.addParam("phone", phone);
        builder.addParam("password", StringUtils.encode(password));
        // The callback keeps this activity to hide the loading indicator, read its ACTION extra
        // and finish it.
        builder.build().enqueue(new LoginCallback(this));
    }

    /** Opens route on the screen's behalf, handing on the ACTION extra the screen was opened with. */
    static void openWithAction(Activity activity, String route) {
        // The route is resolved first, and an extras bundle is created only when it has none, so
        // extras set while resolving are kept.
        Action action = Router.getInstance().resolve(activity, route);
        String gated = activity.getIntent().getStringExtra(ACTION);
        // A missing or empty ACTION extra adds nothing.
        if (!TextUtils.isEmpty(gated)) {
            if (action.extras == null) {
                action.extras = new Bundle();
            }
            action.extras.putString(ACTION, gated);
        }
        action.open();
    }

    /**
     * Reply of login or register: code 0 stores the session and the user, opens the route of the
     * ACTION extra (if any) and closes the screen; another code shows the server's message.
     */
    static class LoginCallback extends ResponseCallback<ApiResponse<LoginResult>> {
        final BaseActivity activity;

        LoginCallback(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object data) {
            activity.hideLoading();
            ApiResponse<?> response = (ApiResponse<?>) data;
            // Any nonzero code counts as a failure even if data is present.
            LoginResult result = response.getCode() == 0 ? (LoginResult) response.getData() : null;
            // A code-0 reply without data or without login info fails too; the server's message is
            // shown, or 登录失败 when it is empty.
            if (result == null || result.getLogin() == null) {
                AppHelper.showToast(activity, TextUtils.isEmpty(response.getMsg()) ? "登录失败" : response.getMsg());
                return;
            }
            UserController userController = Controllers.getInstance().getUserController();
            // The user first, so LOGIN listeners find it cached.
            userController.setUser(result.getUserInfo());
            userController.saveLoginInfo(result.getLogin());
            String gated = activity.getIntent().getStringExtra(ACTION);
            if (!TextUtils.isEmpty(gated)) {
                // The gated route is opened before finish, with this activity as its context.
                Router.getInstance().resolve(activity, gated).open();
            }
            // Finishes whether or not a route was opened.
            activity.finish();
        }

        @Override
        public void onFailure(Call call, Exception e) {
            activity.hideLoading();
            // Any transport failure shows the same network toast; the exception itself is not
            // inspected.
            AppHelper.showToast(activity, "网络异常，请稍后重试");
        }
    }
}
