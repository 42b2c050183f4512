/*
 * Tests the refund flow by driving the real screens under Robolectric and checking both the
 * widgets and the server's store. Each test registers a seller and a buyer and makes a paid order
 * of 99.00. It then logs in as whichever user acts next and builds each screen from the intent the
 * previous screen or the router started. The shared order is: log in, open a screen, wait for its
 * asynchronous load, tap, answer the dialog, then wait for the UI or the store to change.
 */
package com.product.show.ui.product_and_order_management.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.product.show.R;
import com.product.show.ui.activity.OrderDetailsPreviewActivity;
import com.product.show.ui.product_and_order_management.order_management.bought.MyBoughtOrderListActivity;
import com.product.show.ui.product_and_order_management.order_management.sell.MySellOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.order.OrderListFragment;
import app.order.SellerOrderFragment;
import app.router.Router;
import backend.StandInTest;
import backend.Store;
import productimage.Gallery;

/**
 * Refunds against the stand-in backend: the buyer applies from the order details, the seller
 * rejects or confirms on the refund screen, the buyer withdraws, and both sides leave messages in
 * the negotiation history. Orders are made and paid from the wallet as the buyer's app would.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends StandInTest {

    @Test
    public void buyerAppliesWithReasonAndImageAndSellerRejectsItFromTheAfterSaleTab() throws Exception {
        // register() returns a String[]: index 0 is passed as the caller to call(), and index 1 is
        // the user's key in the store's maps, as the balance and uid checks below show.
        String[] seller = register();
        String[] buyer = register();
        String orderId = order(seller, buyer, "旧相机");
        pay(buyer, orderId);
        logIn(buyer);

        // The details screen needs only the order id; setup() runs it through create, start and
        // resume so that it begins loading the order.
        OrderDetailsPreviewActivity details = Robolectric.buildActivity(OrderDetailsPreviewActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        // The left action stays hidden until the order has loaded, so its visibility is the signal
        // that the buyer's options are ready.
        waitFor(() -> details.binding.leftAction.getVisibility() == View.VISIBLE);
        assertEquals("申请退款", details.binding.leftAction.getText().toString());
        details.binding.leftAction.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen can be taken only once.
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals("action_apply_refund", route.getData().getHost());
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, route).setup().get();
        assertEquals("旧相机", apply.binding.productTitle.getText().toString());
        // The price is the 99.00 the order was made at, formatted with two decimals.
        assertEquals("99.00", apply.binding.refundPriceView.getPrice().getText().toString());

        // pick waits on nothing itself; the next line waits until the picked photo has reached the
        // screen's selected list.
        pick(apply, apply.binding.imageList, "receipt.jpg");
        waitFor(() -> apply.selectedImages.size() == 1);
        apply.binding.reasonInput.setText("与描述不符");
        apply.binding.submitButton.performClick();
        // Submitting uploads the image and sends the application, and the screen finishes only
        // after that succeeds, so the store can be checked right after.
        waitFor(apply::isFinishing);
        Store.Order order = server.store.orders.get(orderId);
        assertEquals(Store.ORDER_REFUNDING, order.status);
        Store.Refund refund = server.store.refunds.get(order.applyRefundId);
        assertEquals("与描述不符", refund.reason);
        // The uploaded image is kept under a server path containing /rf/, which shows it went
        // through the refund upload rather than keeping the local file.
        assertTrue(refund.images.get(0).url.contains("/rf/"));

        logIn(seller);
        // Index 5 opens the seller's order list on its after-sale tab, whose fragment is found
        // under tag f5.
        MySellOrderListActivity list = Robolectric.buildActivity(MySellOrderListActivity.class,
                new Intent().putExtra("index", 5)).setup().get();
        // idle() lets the tabs' fragments be attached before the fragment manager is searched.
        idle();
        SellerOrderFragment afterSale = (SellerOrderFragment) list.getSupportFragmentManager().findFragmentByTag("f5");
        // The list view may not exist yet when the fragment is found, hence the null check before
        // counting rows.
        waitFor(() -> afterSale.list != null && afterSale.list.getChildCount() == 1);
        TextView action = afterSale.list.getChildAt(0).findViewById(R.id.actionButton);
        assertEquals("退款详情", action.getText().toString());
        action.performClick();
        // The refund screen is opened with the route the row's button started; open() also waits
        // for the refund details to fill the status text.
        RefundControlActivity control = open(shadowOf(app).getNextStartedActivity());
        assertTrue(control.isSeller);
        assertEquals("等待卖家处理", control.binding.statusDesc.getText().toString());
        assertTrue(control.binding.refundInfo.getText().toString().contains("与描述不符"));
        assertEquals("旧相机", control.binding.productName.getText().toString());
        assertEquals(View.VISIBLE, control.binding.rejectButton.getVisibility());

        control.binding.rejectButton.performClick();
        // Rejecting asks first; done is the dialog's confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        waitFor(() -> "卖家已拒绝退款".equals(control.binding.statusDesc.getText().toString()));
        assertEquals(View.GONE, control.binding.actionButton.getVisibility());
        assertEquals(View.GONE, control.binding.rejectButton.getVisibility());
        // A rejected refund puts the order back to paid, and both action buttons are hidden
        // because nothing is left to decide.
        assertEquals(Store.ORDER_PAID, server.store.orders.get(orderId).status);
    }

    @Test
    public void buyerWithdrawsAPendingRefundAndTheOrderIsBackToShip() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        // refunding() makes the application through the API, so this test starts straight at the
        // refund screen.
        String orderId = refunding(seller, buyer, "旧台灯", "不想要了");
        logIn(buyer);

        // is_seller=0 in the route makes the screen show the buyer's side: the withdraw action and
        // no reject button.
        RefundControlActivity control = open(routed("action_refund_control://order_id=" + orderId + "&is_seller=0"));
        assertFalse(control.isSeller);
        assertEquals(View.VISIBLE, control.binding.actionButton.getVisibility());
        assertEquals(View.GONE, control.binding.rejectButton.getVisibility());
        control.binding.actionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        waitFor(() -> "退款已撤销".equals(control.binding.statusDesc.getText().toString()));

        // Index 2 opens the buyer's list on the to-ship tab (tag f2); the withdrawn order showing
        // there proves it left the refunding state.
        MyBoughtOrderListActivity bought = Robolectric.buildActivity(MyBoughtOrderListActivity.class,
                new Intent().putExtra("index", 2)).setup().get();
        idle();
        OrderListFragment toShip = (OrderListFragment) bought.getSupportFragmentManager().findFragmentByTag("f2");
        waitFor(() -> toShip.list != null && toShip.list.getChildCount() == 1);
        assertEquals("旧台灯", ((TextView) toShip.list.getChildAt(0).findViewById(R.id.productName)).getText().toString());
    }

    @Test
    public void sellersConfirmAsksFirstAndAConfirmedRefundPaysTheWalletBack() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        String orderId = refunding(seller, buyer, "旧耳机", "坏了");
        // 100000 is the buyer's starting balance in cents, as the final assertion confirms; paying
        // 99.00 from the wallet takes 9900, leaving 90100 while the refund is pending.
        assertEquals(100000 - 9900, (int) server.store.balances.get(buyer[1]));
        logIn(seller);
        RefundControlActivity control = open(routed("action_refund_control://order_id=" + orderId + "&is_seller=1"));

        control.binding.actionButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // clean is the dialog's cancel button; cancelling must not send anything.
        dialog.findViewById(R.id.clean).performClick();
        // Waiting a moment and then idling gives any request that was wrongly sent time to land
        // before the store is checked unchanged.
        Thread.sleep(300);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Store.ORDER_REFUNDING, server.store.orders.get(orderId).status);
        assertEquals(Store.REFUND_PENDING, server.store.refunds.get(server.store.orders.get(orderId).applyRefundId).status);

        control.binding.actionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        waitFor(() -> "退款成功".equals(control.binding.statusDesc.getText().toString()));
        assertEquals(Store.ORDER_REFUNDED, server.store.orders.get(orderId).status);
        // Confirming the refund returns the 9900 cents, so the buyer is back to 100000.
        assertEquals(100000, (int) server.store.balances.get(buyer[1]));
    }

    @Test
    public void aMessageWithAnImageAppearsInTheNegotiationHistory() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        String orderId = refunding(seller, buyer, "旧书包", "拉链坏了");
        logIn(buyer);

        RefundControlActivity control = open(routed("action_refund_control://order_id=" + orderId + "&is_seller=0"));
        // The history screen is reached from the refund screen's negotiation entry and carries the
        // order in its intent.
        control.binding.negotiationEntry.performClick();
        NegotiationHistoryActivity history = Robolectric.buildActivity(NegotiationHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> history.binding.historyList.getChildCount() == 1);
        // The application itself is the first history entry, shown with the reason appended to its
        // label.
        assertEquals("申请退款：拉链坏了", content(history, 0));

        history.binding.messageButton.performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals("action_negotiation_message", route.getData().getHost());
        NegotiationMessageActivity message = Robolectric.buildActivity(NegotiationMessageActivity.class, route).setup().get();
        message.binding.contentInput.setText("拉链照片见图");
        pick(message, message.binding.imageList, "zip.jpg");
        waitFor(() -> message.selectedImages.size() == 1);
        message.binding.sendButton.performClick();
        waitFor(message::isFinishing);

        // autoRefresh reloads the first page so that the history list picks up the message sent
        // from the other screen.
        history.binding.refreshLayout.autoRefresh();
        waitFor(() -> history.binding.historyList.getChildCount() == 2);
        // Row 0 now holds the new message, so the history lists the newest entry first.
        assertEquals("拉链照片见图", content(history, 0));
        // The list is fetched again through the API as the seller, so the new message is visible
        // from the other side with the buyer's uid and the uploaded image.
        JsonArray entries = call("negotiateList", seller[0], "order_id", orderId, "page_info", "")
                .getAsJsonObject().getAsJsonArray("list");
        JsonObject newest = entries.get(0).getAsJsonObject();
        assertEquals(buyer[1], newest.get("uid").getAsString());
        assertTrue(newest.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString().contains("/rf/"));
    }

    @Test
    public void loadingMoreBeforeTheFirstPageCameShowsTheHistory() throws Exception {
        // logIn evidently returns the user it logged in, so the buyer is both logged in and passed
        // as the order's buyer.
        String orderId = refunding(register(), logIn(register()), "旧台灯", "灯不亮");

        // The list is pulled up before the first page's reply has been handled.
        NegotiationHistoryActivity history = Robolectric.buildActivity(NegotiationHistoryActivity.class,
                new Intent().putExtra("order_id", orderId)).create().get();
        // Only create() has run, so the first page's load has not been handled yet; loading more
        // at this point must still end with the one entry in the adapter.
        history.binding.refreshLayout.autoLoadMore();
        waitFor(() -> history.adapter.getItemCount() == 1);
    }

    // --- the app

    private RefundControlActivity open(Intent route) {
        // Every route passed here must target the refund control screen; the host of the intent's
        // data is the route's action name.
        assertEquals("action_refund_control", route.getData().getHost());
        RefundControlActivity control = Robolectric.buildActivity(RefundControlActivity.class, route).setup().get();
        // A non-empty status text means the refund details have arrived and been bound, so callers
        // can read every field.
        waitFor(() -> control.binding.statusDesc.getText().length() > 0);
        return control;
    }

    /** Opens a route as the app does and returns the intent it started. */
    private Intent routed(String action) {
        // The router turns the action string into an intent and starts it on the app context,
        // where the shadow records it.
        Router.getInstance().resolve(app, action).open();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String content(NegotiationHistoryActivity history, int row) {
        return ((TextView) history.binding.historyList.getChildAt(row).findViewById(R.id.content)).getText().toString();
    }

    /** Taps the image grid's add tile and picks one photo (a file named name) in the gallery it opens. */
    private static void pick(Activity activity, RecyclerView grid, String name) throws Exception {
        // Gallery.allowOpen is called before the tap that opens the gallery.
        Gallery.allowOpen();
        // An unmeasured RecyclerView has no children, so it is measured and laid out at 1000 by
        // 1000 to get a holder for position 0, the add tile.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photoPicker).performClick();
        // The named photo is then confirmed in the gallery the tap opened, on behalf of the given
        // activity.
        Gallery.confirm(activity, Gallery.photo(activity, name));
    }

    /** A paid order (99.00, from the wallet) of a new product of seller by buyer, with a pending refund: its id. */
    private static String refunding(String[] seller, String[] buyer, String title, String reason) throws Exception {
        // The order is paid from the wallet before applying, because the refund API is called on a
        // paid order.
        String orderId = order(seller, buyer, title);
        pay(buyer, orderId);
        // The application carries an empty image list, so it has a reason but no images.
        call("applyRefund", buyer[0], "order_id", orderId, "reason", reason, "images", "[]");
        return orderId;
    }
}
