/*
 * Shows a form of name and account, checks that both are non-blank, then posts type, name and
 * account. On a code-0 reply it returns the bound item to the caller as a RESULT_OK result and
 * closes. The type fixed in onCreate is kept in a field, so bind sends the same value the title
 * shows. A non-zero code shows the backend's message and a network failure a fixed toast; in both
 * cases the screen stays open for another try.
 */
package com.product.show.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.product.show.R;

import app.http.HttpRequestBuilder;
import app.market.AccountBinding;
import app.pay.AppHelper;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import response.ApiResponse;

/**
 * 绑定支付宝/微信 (route action_wx_aliy_account_binding://, login-gated; extra "type" "2" WeChat,
 * otherwise Alipay): the holder's name and account number are stored by the backend as the account
 * for cash outs (no payment service is called); on success the screen returns the BindItem
 * (extra "data") and closes.
 */
public class AccountBindingActivity extends BaseActivity {
    public String type;
    public EditText nameInput;
    public EditText accountInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_binding);
        initDefaultTitleBar();
        // Normalises the extra: "2" stays "2", and anything else, a missing extra included,
        // becomes "1", so only these two values are ever sent.
        type = "2".equals(getIntent().getStringExtra("type")) ? "2" : "1";
        String kind = "2".equals(type) ? "微信" : "支付宝";
        defaultTitleBar.getTitleView().setText("绑定" + kind);
        nameInput = findViewById(R.id.name);
        accountInput = findViewById(R.id.account);
        accountInput.setHint(kind + "账号");
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    public void bind() {
        // Trimming first means input made only of spaces counts as empty and is refused by the
        // check below.
        String name = nameInput.getText().toString().trim();
        String account = accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
            AppHelper.showToast(this, "请填写姓名和账号");
            return;
        }
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.shop.example/api/bindAccount";
        builder.addParam("type", type);
        builder.addParam("name", name);
        builder.addParam("account", account);
        builder.build().enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                if (response.getCode() != 0) {
                    AppHelper.showToast(AccountBindingActivity.this, response.getMsg());
                    return;
                }
                AppHelper.showToast(AccountBindingActivity.this, "绑定成功");
                // The result carries the reply's data under "data", which
                // CashAccountActivity.onActivityResult reads for its bind request to redraw the
                // shown account.
                setResult(RESULT_OK, new Intent().putExtra("data", (AccountBinding.BindItem) response.getData()));
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                AppHelper.showToast(AccountBindingActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
