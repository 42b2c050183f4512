/*
 * Shows the withdrawal account from the wallet passed in, or loads it with
 * WalletActivity.loadWallet when none was passed. Each bind row opens the binding route with
 * REQUEST_BIND as its request code. A RESULT_OK reply carries the new BindItem, which showAccount
 * writes straight into the text view without reloading the wallet. describe is shared with
 * TakeCashActivity, so both screens word the account the same way.
 */
package com.product.show.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.product.show.R;

import app.market.AccountBinding;
import app.router.Action;
import app.router.Router;
import base.BaseActivity;
import callback.ResultCallback;

/**
 * 提现账户 (route action_cash_account://, login-gated; extra "data" = the wallet, else it is
 * loaded): the account bound for cash outs, and rows binding an Alipay or a WeChat account
 * (action_wx_aliy_account_binding://type=1|2), whose result replaces the shown account.
 */
public class CashAccountActivity extends BaseActivity {
    /**
     * Request code of the binding screen; onActivityResult acts on this code only.
     */
    public static final int REQUEST_BIND = 1001;

    public TextView accountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_account);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("提现账户");
        accountText = findViewById(R.id.bindingAccount);
        findViewById(R.id.aliy_payment).setOnClickListener(new BindClickListener("1"));
        findViewById(R.id.wx_payment).setOnClickListener(new BindClickListener("2"));
        AccountBinding accountBinding = getIntent().getParcelableExtra("data");
        if (accountBinding != null) {
            showAccount(accountBinding.getBind());
        } else {
            WalletActivity.loadWallet(new ResultCallback<AccountBinding>() {
                @Override
                public void onResult(int code, AccountBinding... results) {
                    // loadWallet calls back only on a code-0 reply, passing the reply's data as
                    // the only element.
                    showAccount(results[0].getBind());
                }
            });
        }
    }

    public void showAccount(AccountBinding.BindItem bind) {
        accountText.setText(describe(bind));
    }

    /** "支付宝 张三 13800000000", or a hint when no account is bound. */
    public static String describe(AccountBinding.BindItem bind) {
        // A null bind, as when no account is bound, gives the hint; otherwise the description,
        // name and account are joined by single spaces.
        return bind == null ? "未绑定提现账户" : bind.getDesc() + " " + bind.getName() + " " + bind.getAccount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK && data != null) {
            // The result's "data" extra holds the BindItem that AccountBindingActivity put there.
            showAccount((AccountBinding.BindItem) data.getParcelableExtra("data"));
        }
    }

    /** Opens the binding screen for one account type. */
    public class BindClickListener implements View.OnClickListener {
        public final String type;

        public BindClickListener(String type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            Action action = Router.getInstance().resolve(CashAccountActivity.this,
                    "action_wx_aliy_account_binding://type=" + type);
            action.requestCode = REQUEST_BIND;
            action.open();
        }
    }
}
