/*
 * Tests the wallet screens by opening them through their routes and checking balances, the
 * withdrawal account and the trade history against the server's store. Other users' steps, such as
 * paying, shipping and confirming receipt, are made directly through call(), and only the
 * logged-in user's screens are driven. The field shown keeps the wallet's controller so that a
 * test can pause and resume the wallet and make it reload after money moves. Each entry screen is
 * built from the intent that tapping the wallet started, and its data is loaded before it is
 * asserted.
 */
package com.product.show.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.router.Router;
import backend.StandInTest;

/**
 * The wallet from the Me tab's route: balance and waiting amount, the withdrawal account, cash out
 * and the trade history, against the stand-in backend. Money moves as the users' apps move it: a
 * wallet payment, shipping, confirming receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends StandInTest {

    @Test
    public void theSellersBalanceRisesOnReceiptAndTheSaleShowsInHisHistory() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        String orderId = order(seller, buyer, "旧相机");
        pay(buyer, orderId);
        call("toShip", seller[0], "order_id", orderId, "type", "1", "express_company", "yunda", "express_number", "YD1");
        logIn(seller);

        WalletActivity wallet = wallet();
        assertEquals("0.00", wallet.balanceText.getText().toString());
        assertEquals("待入账 99.00 元", wallet.waitConfirmText.getText().toString());

        call("commitShip", buyer[0], "order_id", orderId);
        // Pausing and resuming the same wallet makes it fetch the balance again, so the new amount
        // is waited for rather than expected at once.
        shown.pause().resume();
        waitFor(() -> "99.00".equals(wallet.balanceText.getText().toString()));
        assertEquals("待入账 0.00 元", wallet.waitConfirmText.getText().toString());

        TradeHistoryActivity history = open(wallet, R.id.history, TradeHistoryActivity.class);
        RecyclerView rows = history.listView.recyclerView;
        waitFor(() -> rows.getChildCount() == 1);
        // The sale row names the buyer by nickname, signs the amount as income and puts the
        // product title in its content.
        assertEquals(server.store.users.get(buyer[1]).nickname, text(rows, 0, R.id.name));
        assertEquals("+99.00", text(rows, 0, R.id.action));
        assertEquals("出售 旧相机", text(rows, 0, R.id.content));
    }

    @Test
    public void bindingAnAlipayAccountShowsItAsTheWithdrawalAccount() {
        logIn(register());
        WalletActivity wallet = wallet();
        CashAccountActivity account = open(wallet, R.id.bindingAccount, CashAccountActivity.class);
        assertEquals("未绑定提现账户", account.accountText.getText().toString());

        bindAlipay(account);
        assertEquals("支付宝 张三 zhangsan@example.com", account.accountText.getText().toString());
        assertEquals("张三", server.store.binds.get(users().session.getUid()).name);
    }

    @Test
    public void anAccountBoundFromTheCashOutScreenIsNamedThereOnReturn() {
        logIn(register());
        Router.getInstance().resolve(app, "action_take_cash://").open();
        // The cash-out screen is kept as a controller so that it can later be taken through the
        // lifecycle steps of being returned to.
        ActivityController<TakeCashActivity> shownTake = Robolectric.buildActivity(TakeCashActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TakeCashActivity take = shownTake.get();
        // accountBinding stays null until the account has been looked up, which is why the test
        // waits on it before reading the label.
        waitFor(() -> take.accountBinding != null);
        assertEquals("提现到：未绑定提现账户", take.accountText.getText().toString());

        take.accountText.performClick();
        CashAccountActivity account = Robolectric.buildActivity(CashAccountActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> "未绑定提现账户".equals(account.accountText.getText().toString()));
        bindAlipay(account);
        // pause, stop, restart and resume copy what happens when the binding screens close over
        // the cash-out screen, which is when it must read the account again.
        shownTake.pause().stop().restart().resume();
        waitFor(() -> "提现到：支付宝 张三 zhangsan@example.com".equals(take.accountText.getText().toString()));
    }

    @Test
    public void cashingOutIsRefusedOverTheBalanceAndWithinItLowersItAndAddsAHistoryRow() throws Exception {
        // sold() leaves the seller with a balance of 9900 cents, the 99.00 received.
        String[] seller = sold("旧手表");
        // Type 2 binds a WeChat account, shown below as 微信 with the name and account.
        call("bindAccount", seller[0], "type", "2", "name", "李四", "account", "wx-lisi");
        logIn(seller);
        WalletActivity wallet = wallet();

        TakeCashActivity take = open(wallet, R.id.take_cash, TakeCashActivity.class);
        assertEquals("提现到：微信 李四 wx-lisi", take.accountText.getText().toString());
        // 99.01 is one cent over the 99.00 balance, so it is refused with a toast and the screen
        // stays open.
        take.cashInput.setText("99.01");
        take.findViewById(R.id.take_cash).performClick();
        waitFor(() -> "提现金额超出可提现余额".equals(latestToastText()));
        assertFalse(take.isFinishing());
        assertEquals(9900, (int) server.store.balances.get(seller[1]));

        // 50.5 is within the balance; 99.00 - 50.50 leaves the 48.50 the wallet shows after it
        // reloads.
        take.cashInput.setText("50.5");
        take.findViewById(R.id.take_cash).performClick();
        waitFor(take::isFinishing);
        assertEquals("提现成功", latestToastText());
        shown.pause().resume();
        waitFor(() -> "48.50".equals(wallet.balanceText.getText().toString()));

        TradeHistoryActivity history = open(wallet, R.id.history, TradeHistoryActivity.class);
        RecyclerView rows = history.listView.recyclerView;
        waitFor(() -> rows.getChildCount() == 1);
        // Tab 0 lists only the sale; tab 1 holds the outgoing money, here the withdrawal of 50.50
        // to the bound WeChat account.
        history.tabLayout.getTabAt(1).select();
        waitFor(() -> rows.getChildCount() == 1 && "-50.50".equals(text(rows, 0, R.id.action)));
        assertEquals("提现到微信 wx-lisi", text(rows, 0, R.id.content));
    }

    @Test
    public void pickingAnotherTypeInTheHistoryShowsOnlyThatTypesRows() throws Exception {
        String[] seller = sold("旧钢笔");
        String[] buyer = register();
        // The seller of sold() buys here, because order() takes the seller first and the buyer
        // second.
        String orderId = order(buyer, seller, "旧台灯");
        // The purchase is paid through the API with channel 3 as that user.
        call("pay", seller[0], "order_id", orderId, "pay_channel", "3");
        logIn(seller);

        TradeHistoryActivity history = open(wallet(), R.id.history, TradeHistoryActivity.class);
        RecyclerView rows = history.listView.recyclerView;
        waitFor(() -> rows.getChildCount() == 1);
        // The default tab shows income rows only, so the new purchase is not listed there.
        assertEquals(List.of("出售 旧钢笔"), contents(rows));

        history.tabLayout.getTabAt(1).select();
        // The purchase appears only on tab 1, signed as spent; switching back to tab 0 must drop
        // it again.
        waitFor(() -> contents(rows).equals(List.of("购买 旧台灯")));
        assertEquals("-99.00", text(rows, 0, R.id.action));

        history.tabLayout.getTabAt(0).select();
        waitFor(() -> contents(rows).equals(List.of("出售 旧钢笔")));
    }

    // --- the app

    /** The wallet screen last opened. */
    private ActivityController<WalletActivity> shown;

    /** Opens the wallet by its route, as the Me tab's wallet entry does. */
    private WalletActivity wallet() {
        Router.getInstance().resolve(app, "action_wallet://").open();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager checks that the route's intent really targets
        // WalletActivity in the manifest.
        assertEquals(WalletActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        shown = Robolectric.buildActivity(WalletActivity.class, intent).setup();
        WalletActivity wallet = shown.get();
        // accountBinding stays null until the wallet's first load has finished, so the balances
        // are filled once it is set.
        waitFor(() -> wallet.accountBinding != null);
        return wallet;
    }

    /** Taps the wallet's entry and builds the screen its route opened (with the wallet as extras). */
    private <T extends android.app.Activity> T open(WalletActivity wallet, int entry, Class<T> type) {
        wallet.findViewById(entry).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The started intent must resolve to the expected screen class before it is built.
        assertEquals(type.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // idle() runs the new screen's posted work so that its first load has been started before
        // callers wait on it.
        idle();
        return screen;
    }

    /** Binds 张三's Alipay account from the withdrawal account screen, as its Alipay row does. */
    private static void bindAlipay(CashAccountActivity account) {
        account.findViewById(R.id.aliy_payment).performClick();
        // The Alipay row starts the binding screen for a result, so the request is taken from the
        // account screen's shadow together with its type extra.
        Intent bind = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals("1", bind.getStringExtra("type"));
        // The binding screen is built from a copy of the intent, so the original remains the
        // request to match when the result comes back.
        AccountBindingActivity binding = Robolectric.buildActivity(AccountBindingActivity.class, new Intent(bind)).setup().get();
        assertEquals("绑定支付宝", binding.defaultTitleBar.getTitleView().getText().toString());
        binding.nameInput.setText("张三");
        binding.accountInput.setText("zhangsan@example.com");
        binding.findViewById(R.id.confirm).performClick();
        waitFor(binding::isFinishing);
        // Robolectric does not carry results between separately built activities, so the binding
        // screen's result code and intent are handed back to the account screen here.
        shadowOf(account).receiveResult(bind, shadowOf(binding).getResultCode(), shadowOf(binding).getResultIntent());
    }

    /**
     * The row's child at index is the visible item view; index 0 is the top row.
     */
    private static String text(RecyclerView rows, int index, int id) {
        return ((TextView) rows.getChildAt(index).findViewById(id)).getText().toString();
    }

    /**
     * Collects each visible row's content text in order, which lets a whole tab be compared to a
     * list.
     */
    private static List<String> contents(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(text(rows, i, R.id.content));
        }
        return texts;
    }

    // --- other users' apps

    /** A seller whose product (99.00) a buyer paid from the wallet, got and confirmed. */
    private static String[] sold(String title) throws Exception {
        String[] seller = register();
        String[] buyer = register();
        String orderId = order(seller, buyer, title);
        pay(buyer, orderId);
        call("toShip", seller[0], "order_id", orderId, "type", "1", "express_company", "yunda", "express_number", "YD1");
        call("commitShip", buyer[0], "order_id", orderId);
        return seller;
    }
}
