/*
 * Drives the buyer's screens end to end in Robolectric. Each test first sets up accounts,
 * products, addresses and orders through call and the helpers inherited from StandInTest, then
 * logs in. It builds the activity under test from a route, taps its views, and checks both the
 * screen and the records in server.store. A screen started by another is built by hand from the
 * intent taken with getNextStartedActivity, and results are handed back with receiveResult.
 * Background work is awaited with waitFor, or with a short sleep and idle when the expected
 * outcome is that nothing changes.
 */
package com.product.show.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.lljjcoder.style.citythreelist.AreaActivity;
import com.lljjcoder.style.citythreelist.CityActivity;
import com.product.show.R;
import com.product.show.ui.address.AddressEditActivity;
import com.product.show.ui.address.AddressListActivity;
import com.product.show.ui.product_and_order_management.order_management.bought.MyBoughtOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.order.OrderListFragment;
import app.router.Router;
import backend.Store;
import backend.StandInTest;

/**
 * Buying against the stand-in backend: the order form, picking and adding an address, paying at
 * checkout and the bought-order list with its status actions. The seller's side is made over plain
 * HTTP, as the seller's app would.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest extends StandInTest {

    /**
     * Prices are in cents: the product pushed at 12345 reaches checkout as the price string 123.45
     * and is stored on the order as 12345. The default address added before login is the one the
     * form preselects. It shows the name, two spaces, then the fixed phone that addAddress always
     * uses. The submitted order must be unpaid, carry the buyer's and seller's uids, and keep the
     * typed remark.
     */
    @Test
    public void orderFormShowsAnotherUsersProductWithMyDefaultAddressAndSubmitsTheOrder() throws Exception {
        // An account is a pair: entry 0 is passed as the token to call, and entry 1 is compared
        // with stored uids.
        String[] seller = register();
        String product = push(seller[0], "旧相机", 12345);
        String[] me = register();
        addAddress(me[0], "张三", "上海市 上海市 徐汇区", "1");
        logIn(me);

        OrderCreateActivity form = openOrderForm(product);
        // The product detail arrives asynchronously, so the address line and the enabled button
        // are checked only after the title has been filled.
        waitFor(() -> "旧相机".equals(form.binding.titleText.getText().toString()));
        assertEquals("张三  13900000000", form.binding.addressName.getText().toString());
        assertTrue(form.binding.submitButton.isEnabled());

        form.binding.remarkInput.setText("请尽快发货");
        form.binding.submitButton.performClick();
        // Submitting starts checkout; the order id carried by that intent is the key used to read
        // the stored order.
        Intent checkout = waitForStarted();
        assertEquals("action_checkout", checkout.getData().getHost());
        assertEquals("123.45", checkout.getStringExtra("price"));
        Store.Order order = server.store.orders.get(checkout.getStringExtra("order_id"));
        assertEquals(Store.ORDER_UNPAID, order.status);
        assertEquals(me[1], order.buyerUid);
        assertEquals(seller[1], order.sellerUid);
        assertEquals(12345, order.price);
        assertEquals("请尽快发货", order.remark);
    }

    /**
     * For a product owned by the logged-in user, the form never receives productDetail and submit
     * stays disabled. Since no change is expected, the test sleeps and drains the main looper
     * rather than waiting for a condition.
     */
    @Test
    public void myOwnProductCantBeOrdered() throws Exception {
        String[] me = register();
        String product = push(me[0], "自己的书", 500);
        logIn(me);
        OrderCreateActivity form = openOrderForm(product);
        Thread.sleep(300);
        idle();
        assertNull(form.productDetail);
        assertFalse(form.binding.submitButton.isEnabled());
    }

    /**
     * With no address on file, the form shows the 请选择收货地址 prompt and disables submit. The chain is
     * address list, then edit, then city, then area, each built separately. Robolectric does not
     * pass results between separately built activities, so every result is delivered by hand with
     * receiveResult. Area goes to city before city goes to edit, so each screen has its inner pick
     * before it produces its own result.
     */
    @Test
    public void anAddressAddedWithTheCityPickerIsPickedForTheOrder() throws Exception {
        String product = push(register()[0], "旧台灯", 3000);
        logIn(register());
        OrderCreateActivity form = openOrderForm(product);
        waitFor(() -> form.productDetail != null);
        assertEquals("请选择收货地址", form.binding.addressName.getText().toString());
        assertFalse(form.binding.submitButton.isEnabled());

        form.binding.addressLayout.performClick();
        // The form opens the address list for result with request code 1000; this recorded intent
        // is later matched when the list's result is delivered.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("action_address_list", pick.intent.getData().getHost());
        assertEquals(1000, pick.requestCode);
        // The controller is kept so the list can be paused and resumed once the edit screen has
        // closed.
        ActivityController<AddressListActivity> listController = Robolectric.buildActivity(AddressListActivity.class, new Intent(pick.intent)).setup();
        AddressListActivity list = listController.get();
        // A new account has no addresses, so a visible emptyView marks the end of the first load.
        waitFor(() -> list.emptyView.getVisibility() == View.VISIBLE);

        list.findViewById(R.id.addAddress).performClick();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, waitForStarted()).setup().get();
        edit.binding.nameEdit.setText("李四");
        edit.binding.phoneEdit.setText("13700001111");
        edit.binding.detailAddressText.setText("科技园1号");
        edit.binding.cityText.performClick();
        Intent cityIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        CityActivity city = Robolectric.buildActivity(CityActivity.class, cityIntent).setup().get();
        shadowOf(city.listView).performItemClick(3); // 广东省 深圳市
        Intent areaIntent = shadowOf(city).getNextStartedActivityForResult().intent;
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, areaIntent).setup().get();
        shadowOf(area.listView).performItemClick(0); // 南山区
        shadowOf(city).receiveResult(areaIntent, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        shadowOf(edit).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        // The edit screen joins province, city and area with single spaces.
        assertEquals("广东省 深圳市 南山区", edit.binding.cityText.getText().toString());
        edit.binding.saveButton.performClick();
        // The edit screen finishes only after the save goes through, so waiting for isFinishing
        // ensures the address is stored before the list reloads.
        waitFor(edit::isFinishing);

        // Pausing and resuming acts as coming back to the list; the test relies on the list
        // fetching again, after which it holds the one new address.
        listController.pause().resume();
        waitFor(() -> list.adapter.getItemCount() == 1);
        // idle lets the adapter's row be laid out before it is read with getChildAt.
        idle();
        // Outside edit mode a row tap picks the address. The list finishes with result code 10101,
        // and that code with its result intent is passed to the form. The form then shows name and
        // phone, city plus detail, and enables submit.
        list.list.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(10101, shadowOf(list).getResultCode());
        shadowOf(form).receiveResult(pick.intent, 10101, shadowOf(list).getResultIntent());
        assertEquals("李四  13700001111", form.binding.addressName.getText().toString());
        assertEquals("广东省 深圳市 南山区 科技园1号", form.binding.addressText.getText().toString());
        assertTrue(form.binding.submitButton.isEnabled());
    }

    /**
     * Rows are listed with the default address first. Ticking row 1 (公司) in edit mode and tapping
     * setDefault moves it to the top and marks it default in the store. Ticking it again at the
     * top and deleting it removes it, leaving 家 as the only address and default again.
     * selectedAddress must be cleared so a later action cannot target the deleted id.
     */
    @Test
    public void inEditModeATickedAddressBecomesTheDefaultOrIsDeleted() throws Exception {
        String[] me = register();
        addAddress(me[0], "家", "北京市 北京市 东城区", "1");
        String office = addAddress(me[0], "公司", "北京市 北京市 海淀区", "0");
        logIn(me);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, routed("action_address_list://"))
                .setup().get();
        waitFor(() -> list.adapter.getItemCount() == 2);
        idle();
        // 家 was added with is_default 1, so it comes before 公司.
        assertEquals(List.of("家", "公司"), addressNames(list));

        // manageButton switches to edit mode: editBar appears, and row taps tick an address
        // instead of picking it.
        list.manageButton.performClick();
        assertEquals(View.VISIBLE, list.editBar.getVisibility());
        list.list.getChildAt(1).performClick();
        list.findViewById(R.id.setDefault).performClick();
        waitFor(() -> addressNames(list).equals(List.of("公司", "家")));
        assertTrue(server.store.addresses.get(office).isDefault);

        list.list.getChildAt(0).performClick();
        list.findViewById(R.id.delete).performClick();
        waitFor(() -> addressNames(list).equals(List.of("家")));
        assertNull(server.store.addresses.get(office));
        assertTrue(server.store.addresses.values().iterator().next().isDefault);
        // The deleted address is no longer ticked for the next 设为默认 / 删除.
        assertNull(list.presenter.selectedAddress);
    }

    /**
     * A four-digit phone is rejected: the screen stays open and no address named 王五 reaches the
     * store. cityText is filled directly instead of through the picker, so only the phone can be
     * at fault.
     */
    @Test
    public void aWrongPhoneNumberIsNotSaved() throws Exception {
        logIn(register());
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        edit.binding.nameEdit.setText("王五");
        edit.binding.phoneEdit.setText("1234");
        edit.binding.cityText.setText("北京市 北京市 朝阳区");
        edit.binding.detailAddressText.setText("望京");
        edit.binding.saveButton.performClick();
        Thread.sleep(300);
        idle();
        assertFalse(edit.isFinishing());
        assertTrue(server.store.addresses.values().stream().noneMatch(a -> a.name.equals("王五")));
    }

    /**
     * The wallet is credited 10000 cents and the order costs 8800 (shown as 88.00), so 10000 −
     * 8800 = 1200 cents remain. Tapping the wallet row sets selectedPayment to 3. Paying then
     * finishes checkout, opens the bought-order list at tab index 2, and stores the order as paid.
     */
    @Test
    public void walletCheckoutPaysTheOrderAndOpensTheToShipList() throws Exception {
        String[] me = register();
        String order = order(push(register()[0], "旧键盘", 8800), me);
        call("creditWallet", null, "uid", me[1], "money", "10000");
        logIn(me);

        CheckoutActivity checkout = openCheckout(order, "88.00");
        // The wallet row is shown only after checkout has loaded, so it is awaited before the tap.
        waitFor(() -> checkout.binding.walletItem.getLayoutRoot().getVisibility() == View.VISIBLE);
        checkout.binding.walletItem.getLayoutRoot().performClick();
        assertEquals(3, checkout.selectedPayment);
        checkout.binding.payButton.performClick();

        Intent list = waitForStarted();
        assertEquals("action_me_bought_order_list_product", list.getData().getHost());
        assertEquals(2, list.getIntExtra("index", -1));
        assertTrue(checkout.isFinishing());
        assertEquals(Store.ORDER_PAID, server.store.orders.get(order).status);
        assertEquals(1200, (int) server.store.balances.get(me[1]));
    }

    /**
     * Without any wallet credit the 8800-cent payment fails: checkout stays open and the order
     * stays unpaid.
     */
    @Test
    public void aShortWalletLeavesTheOrderUnpaidOnCheckout() throws Exception {
        String[] me = register();
        String order = order(push(register()[0], "旧音箱", 8800), me);
        logIn(me);
        CheckoutActivity checkout = openCheckout(order, "88.00");
        checkout.binding.walletItem.getLayoutRoot().performClick();
        checkout.binding.payButton.performClick();
        Thread.sleep(300);
        idle();
        assertFalse(checkout.isFinishing());
        assertEquals(Store.ORDER_UNPAID, server.store.orders.get(order).status);
    }

    /**
     * Paying through WeChat neither finishes checkout nor changes the order. The same still-unpaid
     * order then goes through Alipay. The order string handed to PayTask must contain the order's
     * outTradeNo, and the outcome opens the list at index 1 while the order stays unpaid.
     */
    @Test
    public void alipayAndWechatStandInsLeaveTheOrderUnpaid() throws Exception {
        String[] me = register();
        String order = order(push(register()[0], "旧耳机", 1000), me);
        logIn(me);

        CheckoutActivity wechat = openCheckout(order, "10.00");
        wechat.binding.wechatItem.getLayoutRoot().performClick();
        wechat.binding.payButton.performClick();
        Thread.sleep(300);
        idle();
        assertFalse(wechat.isFinishing());
        assertEquals(Store.ORDER_UNPAID, server.store.orders.get(order).status);

        CheckoutActivity alipay = openCheckout(order, "10.00");
        alipay.binding.alipayItem.getLayoutRoot().performClick();
        alipay.binding.payButton.performClick();
        Intent list = waitForStarted(); // 用户中途取消 → the 待付款 list
        assertEquals(1, list.getIntExtra("index", -1));
        assertTrue(PayTask.lastOrderInfo.contains(server.store.orders.get(order).outTradeNo));
        assertEquals(Store.ORDER_UNPAID, server.store.orders.get(order).status);
    }

    /**
     * Two orders are made from one seller. 200 cents are credited, and the 200-cent order is paid
     * with pay_channel 3 and shipped; the 100-cent one stays unpaid. Tab 3 holds only the shipped
     * order, and confirming receipt stores ORDER_RECEIVED and drops its row. Tab 0 lists both
     * orders, the later-created one first. The unpaid row's button opens checkout for that order,
     * and tapping a row opens its details.
     */
    @Test
    public void boughtListFiltersByTabAndConfirmingReceiptCompletesTheOrder() throws Exception {
        String[] seller = register();
        String[] me = register();
        String unpaid = order(push(seller[0], "待付款的书", 100), me);
        String shipped = order(push(seller[0], "已发货的包", 200), me);
        call("creditWallet", null, "uid", me[1], "money", "200");
        call("pay", me[0], "order_id", shipped, "pay_channel", "3");
        call("toShip", seller[0], "order_id", shipped, "type", "1", "express_number", "SF100",
                "express_company", "shunfeng");
        logIn(me);

        Intent route = routed("action_me_bought_order_list_product://index=3");
        MyBoughtOrderListActivity activity = Robolectric.buildActivity(MyBoughtOrderListActivity.class, route).setup().get();
        assertEquals(3, activity.viewPager.getCurrentItem());
        OrderListFragment toReceive = page(activity, 3);
        waitFor(() -> rowNames(toReceive).equals(List.of("已发货的包")));
        TextView action = toReceive.list.getChildAt(0).findViewById(R.id.actionButton);
        assertEquals("确认收货", action.getText().toString());

        action.performClick();
        // The server state is awaited first, then the tab's reload, which no longer includes the
        // received order.
        waitFor(() -> server.store.orders.get(shipped).status == Store.ORDER_RECEIVED);
        waitFor(() -> rowNames(toReceive).isEmpty());

        activity.viewPager.setCurrentItem(0);
        // idle lets the pager attach page 0 after switching tabs.
        idle();
        OrderListFragment all = page(activity, 0);
        waitFor(() -> rowNames(all).equals(List.of("已发货的包", "待付款的书")));
        TextView pay = all.list.getChildAt(1).findViewById(R.id.actionButton);
        assertEquals("去付款", pay.getText().toString());
        pay.performClick();
        Intent checkout = shadowOf(app).getNextStartedActivity();
        assertEquals("action_checkout", checkout.getData().getHost());
        assertEquals(unpaid, checkout.getStringExtra("order_id"));

        all.list.getChildAt(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("action_older_details_preview", details.getData().getHost());
        assertEquals(shipped, details.getStringExtra("order_id"));
    }

    /**
     * A paid order sits under tab 2 with the 提醒发货 button. Tapping it must show the 提醒成功 toast and
     * raise the order's remindShip count to 1.
     */
    @Test
    public void remindingTheSellerToShipReachesThePaidOrder() throws Exception {
        String[] seller = register();
        String[] me = register();
        String paid = order(push(seller[0], "待发货的鞋", 300), me);
        pay(me, paid);
        logIn(me);

        MyBoughtOrderListActivity activity = Robolectric.buildActivity(MyBoughtOrderListActivity.class,
                routed("action_me_bought_order_list_product://index=2")).setup().get();
        OrderListFragment toShip = page(activity, 2);
        waitFor(() -> rowNames(toShip).equals(List.of("待发货的鞋")));
        TextView action = toShip.list.getChildAt(0).findViewById(R.id.actionButton);
        assertEquals("提醒发货", action.getText().toString());
        action.performClick();
        waitFor(() -> "提醒成功".equals(latestToastText()));
        assertEquals(1, server.store.orders.get(paid).remindShip);
    }

    // --- the app

    private OrderCreateActivity openOrderForm(String productId) {
        // The product id travels in the route's query string; the activity is built from the
        // intent the router started.
        return Robolectric.buildActivity(OrderCreateActivity.class, routed("action_order_create://product_id=" + productId))
                .setup().get();
    }

    private CheckoutActivity openCheckout(String orderId, String price) {
        // The price goes into the route as the formatted string checkout shows, for example 88.00
        // for an 8800-cent order.
        return Robolectric.buildActivity(CheckoutActivity.class,
                routed("action_checkout://order_id=" + orderId + "&price=" + price)).setup().get();
    }

    /** Opens a route as the app does and returns the intent it started. */
    private Intent routed(String action) {
        // getNextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        Router.getInstance().resolve(app, action).open();
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent waitForStarted() {
        // A one-element array carries the intent out of the lambda, which may only capture
        // effectively final locals. waitFor polls until an activity has been started and the array
        // holds its intent.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static OrderListFragment page(MyBoughtOrderListActivity activity, int tab) {
        // Pages are attached after setup, so the fragment tagged f followed by the tab index is
        // polled until it exists.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        return (OrderListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    private static List<String> rowNames(OrderListFragment page) {
        List<String> names = new ArrayList<>();
        RecyclerView list = page.list;
        // Only rows currently laid out are read, not the adapter's count; a page whose list is
        // still null yields an empty list.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.productName)).getText().toString());
        }
        return names;
    }

    private static List<String> addressNames(AddressListActivity list) {
        // idle first, so pending layout after a data change is done before the rows are read.
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.list.getChildCount(); i++) {
            names.add(((TextView) list.list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static String addAddress(String token, String name, String city, String isDefault) throws Exception {
        // Every address gets the phone 13900000000 and the detail 一号楼; the receipt_id from the
        // response is returned.
        return call("addReceipt", token, "receipt_name", name, "receipt_phone", "13900000000", "city", city,
                "detailed_address", "一号楼", "is_default", isDefault).getAsJsonObject().get("receipt_id").getAsString();
    }

    /** An unpaid order of the product by account, to an address of theirs; returns its id. */
    private static String order(String productId, String[] account) throws Exception {
        // Each call adds another default address named 买家 to the account and orders with an empty
        // remark.
        String receipt = addAddress(account[0], "买家", "北京市 北京市 海淀区", "1");
        return call("createOrder", account[0], "product_id", productId, "receipt_id", receipt, "remark", "")
                .getAsJsonObject().get("order_id").getAsString();
    }

}
