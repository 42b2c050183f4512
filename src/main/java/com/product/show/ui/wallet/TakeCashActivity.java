/*
 * Shows the bound account and the balance, from the wallet passed in or from a fresh load, and
 * sends a withdrawal for the typed amount. The account row opens the account screen, and when the
 * user comes back, onRestart loads the wallet again so a newly bound account and the current
 * balance show. takeCash converts the yuan text to whole cents and refuses zero or negative
 * amounts locally. It leaves every other check, such as more than the balance, to the backend's
 * reply.
 */
package com.product.show.ui.wallet;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.product.show.R;

import app.http.HttpRequestBuilder;
import app.market.AccountBinding;
import app.market.Balance;
import app.pay.AppHelper;
import app.pay.StringUtils;
import app.router.Router;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import callback.ResultCallback;
import client.HttpClient;
import productimage.DecimalInputFilter;
import response.ApiResponse;

/**
 * 提现 (route action_take_cash://, login-gated; extra "data" = the wallet, else it is loaded): an
 * amount in yuan, sent in cents as prices are, paid out to the bound account. The backend refuses
 * more than the balance (its message is shown); on success the screen closes.
 */
public class TakeCashActivity extends BaseActivity {
    public AccountBinding accountBinding;
    public TextView accountText;
    public EditText cashInput;
    public TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_cash);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("提现");
        accountText = findViewById(R.id.bindingAccount);
        cashInput = findViewById(R.id.cash);
        cashInput.setFilters(new InputFilter[]{new DecimalInputFilter()});
        balanceText = findViewById(R.id.balance);
        accountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().resolve(TakeCashActivity.this, "action_cash_account://").open();
            }
        });
        findViewById(R.id.take_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeCash();
            }
        });
        accountBinding = getIntent().getParcelableExtra("data");
        if (accountBinding != null) {
            show(accountBinding);
        } else {
            // Without a wallet extra, the texts stay unset until the load replies; a reply with a
            // non-zero code leaves them unset.
            loadWallet();
        }
    }

    /** Back from binding an account (action_cash_account://), the account now bound is shown. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only after the screen was stopped, so the first showing uses onCreate's
        // wallet and only later returns reload it.
        loadWallet();
    }

    public void loadWallet() {
        WalletActivity.loadWallet(new ResultCallback<AccountBinding>() {
            @Override
            public void onResult(int code, AccountBinding... results) {
                show(results[0]);
            }
        });
    }

    public void show(AccountBinding accountBinding) {
        this.accountBinding = accountBinding;
        // describe turns a null bind into the unbound hint, so the row shows 提现到： followed by that
        // hint until an account is bound.
        accountText.setText("提现到：" + CashAccountActivity.describe(accountBinding.getBind()));
        balanceText.setText("可提现余额 " + accountBinding.getAccount().getMoney() + " 元");
    }

    public void takeCash() {
        // Yuan become cents with rounding: an amount parsed as 12.34 gives 1234.0 and then 1234.
        // An amount that parses to zero, or rounds to under one cent, is refused below.
        int cents = (int) Math.round(StringUtils.parsePrice(cashInput.getText().toString()) * 100.0d);
        if (cents <= 0) {
            AppHelper.showToast(this, "请输入提现金额");
            return;
        }
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.shop.example/api/takeCash";
        // The amount is sent as a count of cents in text, e.g. "1234" for 12.34 元.
        builder.addParam("money", String.valueOf(cents));
        builder.build().enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                if (response.getCode() != 0) {
                    AppHelper.showToast(TakeCashActivity.this, response.getMsg());
                    return;
                }
                // The balance from the reply is written just before finish closes the screen.
                balanceText.setText("可提现余额 " + ((Balance) response.getData()).balance + " 元");
                AppHelper.showToast(TakeCashActivity.this, "提现成功");
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                AppHelper.showToast(TakeCashActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
