/*
 * Loads the wallet on every onResume, shows its balance and pending amount, and keeps the loaded
 * AccountBinding in a field. The three entries share OpenClickListener, which resolves a route and
 * attaches that field as the "data" extra so the next screen can skip its own load; if the wallet
 * has not arrived yet, they open without it and load it themselves. loadWallet is static and is
 * also used by CashAccountActivity and TakeCashActivity, so its rule of calling back only on code
 * 0 holds for all three screens.
 */
package com.product.show.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.product.show.R;

import app.http.HttpRequestBuilder;
import app.market.AccountBinding;
import app.router.Action;
import app.router.Router;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import callback.ResultCallback;
import client.HttpClient;
import response.ApiResponse;

/**
 * 我的钱包 (route action_wallet://, login-gated; from the Me tab): the balance and the amount my
 * sales still wait for, reloaded each time the screen shows, and the entries to cash out, the
 * withdrawal account and the trade history, each handed the wallet (extra "data").
 */
public class WalletActivity extends BaseActivity {
    public AccountBinding accountBinding;
    public TextView balanceText;
    public TextView waitConfirmText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("我的钱包");
        balanceText = findViewById(R.id.balance);
        waitConfirmText = findViewById(R.id.wait_confirm);
        findViewById(R.id.take_cash).setOnClickListener(new OpenClickListener("action_take_cash://"));
        findViewById(R.id.bindingAccount).setOnClickListener(new OpenClickListener("action_cash_account://"));
        findViewById(R.id.history).setOnClickListener(new OpenClickListener("action_trade_history://"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume also refreshes the balance after returning from a cash out.
        loadWallet(new ResultCallback<AccountBinding>() {
            @Override
            public void onResult(int code, AccountBinding... results) {
                accountBinding = results[0];
                balanceText.setText(accountBinding.getAccount().getMoney());
                waitConfirmText.setText("待入账 " + accountBinding.getAccount().getWaitConfirm() + " 元");
            }
        });
    }

    /** Asks for my wallet and bound account; callback gets it on code 0, else the message is shown. */
    public static void loadWallet(final ResultCallback<AccountBinding> callback) {
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.shop.example/api/myWallet";
        builder.build().enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                // A non-zero code is dropped with no callback, so callers keep whatever they
                // showed before.
                if (response.getCode() == 0) {
                    callback.onResult(0, (AccountBinding) response.getData());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure is only printed, and the callback is never called for it.
                if (e != null) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Opens a wallet route with the wallet as its extras (none until it has loaded). */
    public class OpenClickListener implements View.OnClickListener {
        public final String route;

        public OpenClickListener(String route) {
            this.route = route;
        }

        @Override
        public void onClick(View v) {
            Action action = Router.getInstance().resolve(WalletActivity.this, route);
            // accountBinding is null until the first load replies, and in that case no extras are
            // set.
            if (accountBinding != null) {
                action.extras = new Bundle();
                action.extras.putParcelable("data", accountBinding);
            }
            action.open();
        }
    }
}
