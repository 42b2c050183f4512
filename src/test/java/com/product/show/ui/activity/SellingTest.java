/*
 * Checks the seller's order screens and the buyer's receipt confirmation in Robolectric. Orders
 * come from the inherited order and pay helpers, and shipping is set up over call where a test
 * needs it. The account under test is logged in before its screen is built from a plain Intent
 * with index or order_id extras. Screens opened for result, the courier list and the barcode
 * scanner, are built by hand, and their result code and intent are passed back with receiveResult.
 * Outcomes are checked on screen and through orderDetail as the other party reads it.
 */
package com.product.show.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.product.show.R;
import com.product.show.widget_view.PriceView;
import com.product.show.ui.product_and_order_management.order_management.sell.MySellOrderListActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.market.ExpressCompany;
import app.order.SellerOrderFragment;
import backend.StandInTest;

/**
 * Selling: the sold-order list, order details (reprice, confirm receipt), shipping with a picked
 * courier and a scanned number, against the stand-in backend. Orders are made as the buyer's app
 * makes them (address, createOrder, wallet pay).
 */
@RunWith(RobolectricTestRunner.class)
public class SellingTest extends StandInTest {

    /**
     * A paid order appears in the tab at index 2, found by the tag f2. Waiting for both the
     * adapter count and the laid-out children ensures the row is bound before it is read. Its 去发货
     * button starts the shipping route with the order id.
     */
    @Test
    public void paidOrderShowsInTheSellersListUnderItsTab() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        String orderId = order(seller, buyer, "旧相机");
        pay(buyer, orderId);
        logIn(seller);

        MySellOrderListActivity activity = Robolectric.buildActivity(MySellOrderListActivity.class,
                new Intent().putExtra("index", 2)).setup().get();
        idle();
        SellerOrderFragment page = (SellerOrderFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        waitFor(() -> page.adapter.getItemCount() == 1 && page.list.getChildCount() == 1);

        View row = page.list.getChildAt(0);
        assertEquals("旧相机", ((TextView) row.findViewById(R.id.productName)).getText().toString());
        assertEquals("去发货", ((TextView) row.findViewById(R.id.actionButton)).getText().toString());
        row.findViewById(R.id.actionButton).performClick();
        Intent shipping = shadowOf(app).getNextStartedActivity();
        assertEquals("action_shipping", shipping.getData().getHost());
        assertEquals(orderId, shipping.getStringExtra("order_id"));
    }

    /**
     * An unpaid order sits under index 1 with 修改价格. Typing 50 in the price dialog shows as 50.00
     * on the row, and the buyer reads back the same 50.00 from orderDetail.
     */
    @Test
    public void repricingAnUnpaidOrderFromTheListUpdatesItsRow() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        String orderId = order(seller, buyer, "旧滑板");
        logIn(seller);

        MySellOrderListActivity activity = Robolectric.buildActivity(MySellOrderListActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        idle();
        SellerOrderFragment page = (SellerOrderFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        waitFor(() -> page.list.getChildCount() == 1);
        View row = page.list.getChildAt(0);
        assertEquals("修改价格", ((TextView) row.findViewById(R.id.actionButton)).getText().toString());

        row.findViewById(R.id.actionButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputPrice)).setText("50");
        dialog.findViewById(R.id.done).performClick();
        waitFor(() -> "50.00".equals(((PriceView) page.list.getChildAt(0).findViewById(R.id.priceView))
                .getPrice().getText().toString()));
        assertEquals("50.00", call("orderDetail", buyer[0], "order_id", orderId).getAsJsonObject()
                .getAsJsonObject("order_info").get("price").getAsString());
    }

    /**
     * Typed 66.6 is stored and shown as 66.60. The server is awaited first, then the 修改成功 toast,
     * and only then the on-screen total, so the display is checked after the request has finished.
     * The address line contains 张三, the name the order helper's address carries.
     */
    @Test
    public void detailsShowTheOrderAndRepricingAnUnpaidOrderChangesItsPrice() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        String orderId = order(seller, buyer, "旧吉他");
        logIn(seller);

        OrderDetailsPreviewActivity details = details(orderId);
        assertEquals("旧吉他", details.binding.productName.getText().toString());
        assertTrue(details.binding.address.getText().toString().contains("张三"));
        assertEquals("修改价格", details.binding.mainAction.getText().toString());

        details.binding.mainAction.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputPrice)).setText("66.6");
        dialog.findViewById(R.id.done).performClick();
        waitFor(() -> "66.60".equals(call("orderDetail", buyer[0], "order_id", orderId)
                .getAsJsonObject().getAsJsonObject("order_info").get("price").getAsString()));
        waitFor(() -> "修改成功".equals(latestToastText()));
        assertEquals("66.60", details.binding.totalPrice.getPrice().getText().toString());
    }

    /**
     * Row 0 is 顺丰速运 and row 1 is 中通快递. A tap finishes the list with result code 100 and the picked
     * ExpressCompany parcelled under data.
     */
    @Test
    public void expressListReturnsThePickedCompany() {
        ExpressDeliveryListActivity list = Robolectric.buildActivity(ExpressDeliveryListActivity.class).setup().get();
        waitFor(() -> list.binding.recyclerView.getChildCount() > 1);
        assertEquals("顺丰速运", ((TextView) list.binding.recyclerView.getChildAt(0).findViewById(R.id.name)).getText());

        list.binding.recyclerView.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        assertEquals(100, shadowOf(list).getResultCode());
        ExpressCompany picked = shadowOf(list).getResultIntent().getParcelableExtra("data");
        assertEquals("中通快递", picked.getCompanyName());
    }

    /**
     * Camera permission is granted first, so scanning starts CaptureActivity for result instead of
     * asking. handleDecode with a CODE_128 result makes the scanner set its result, which fills
     * the number field. Confirming opens a dialog; after done, orderDetail shows status 3 with the
     * company stored by its display name.
     */
    @Test
    public void shippingWithAPickedCourierAndAScannedNumberMarksItShipped() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        String orderId = order(seller, buyer, "旧耳机");
        pay(buyer, orderId);
        logIn(seller);

        ShippingActivity shipping = Robolectric.buildActivity(ShippingActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        waitFor(() -> shipping.binding.shippingAddress.getText().toString().contains("张三"));
        pickCourier(shipping, 0);
        assertEquals("顺丰速运", shipping.binding.expressName.getText().toString());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shipping.binding.scanCourierNumber.performClick();
        Intent scan = shadowOf(shipping).getNextStartedActivityForResult().intent;
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        scanner.handleDecode(new Result("SF1234567890", null, null, BarcodeFormat.CODE_128));
        shadowOf(shipping).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("SF1234567890", ((EditText) shipping.binding.expressNumberInput).getText().toString());

        shipping.binding.confirm.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        waitFor(() -> "发货成功".equals(latestToastText()));
        JsonObject order = call("orderDetail", buyer[0], "order_id", orderId).getAsJsonObject().getAsJsonObject("order_info");
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("顺丰速运", order.get("express_company").getAsString());
        assertEquals("SF1234567890", order.get("express_number").getAsString());
    }

    /**
     * Confirming with only a number typed is refused with 请选择快递公司. Without the permission,
     * scanning records a permission request under CAMERA_PERMISSION_REQUEST_CODE. Answering it
     * with -1, PackageManager.PERMISSION_DENIED, shows a toast asking for the permission to be
     * granted by hand and starts no scanner. The order stays at status 1.
     */
    @Test
    public void shippingNeedsACourierAndADeniedCameraAsksForTyping() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        String orderId = order(seller, buyer, "旧台灯");
        pay(buyer, orderId);
        logIn(seller);
        ShippingActivity shipping = Robolectric.buildActivity(ShippingActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();

        ((EditText) shipping.binding.expressNumberInput).setText("YT123");
        shipping.binding.confirm.performClick();
        assertEquals("请选择快递公司", latestToastText());

        shipping.binding.scanCourierNumber.performClick();
        assertEquals(ShippingActivity.CAMERA_PERMISSION_REQUEST_CODE,
                shadowOf(shipping).getNextStartedActivityForResult().requestCode);
        shipping.onRequestPermissionsResult(ShippingActivity.CAMERA_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("被永久拒绝授权，请手动授予相机权限", latestToastText());
        assertEquals(null, shadowOf(shipping).getNextStartedActivityForResult());
        assertEquals(1, call("orderDetail", buyer[0], "order_id", orderId).getAsJsonObject()
                .getAsJsonObject("order_info").get("status").getAsInt());
    }

    /**
     * The order is shipped over call with the courier code yunda, which the details screen shows
     * by name as 韵达快递 beside the number. Confirming receipt turns the button to 评价 and the
     * progress rows go from 3 to 4; the seller then reads status 4.
     */
    @Test
    public void theBuyerConfirmsReceiptOfAShippedOrderFromItsDetails() throws Exception {
        String[] seller = register();
        String[] buyer = register();
        String orderId = order(seller, buyer, "旧书包");
        pay(buyer, orderId);
        call("toShip", seller[0], "order_id", orderId, "type", "1", "express_company", "yunda", "express_number", "YD1");
        logIn(buyer);

        OrderDetailsPreviewActivity details = details(orderId);
        assertEquals("确认收货", details.binding.mainAction.getText().toString());
        assertEquals("快递：韵达快递 YD1", details.binding.logistics.getText().toString());
        assertEquals(3, details.binding.progressContainer.getChildCount());

        details.binding.mainAction.performClick();
        waitFor(() -> "评价".equals(details.binding.mainAction.getText().toString()));
        assertEquals(4, details.binding.progressContainer.getChildCount());
        assertEquals(4, call("orderDetail", seller[0], "order_id", orderId).getAsJsonObject()
                .getAsJsonObject("order_info").get("status").getAsInt());
    }

    // --- the app

    private OrderDetailsPreviewActivity details(String orderId) {
        OrderDetailsPreviewActivity details = Robolectric.buildActivity(OrderDetailsPreviewActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        // The loaded orderDetail and a visible mainAction are both awaited, so callers can read
        // the button's text at once.
        waitFor(() -> details.orderDetail != null && details.binding.mainAction.getVisibility() == View.VISIBLE);
        return details;
    }

    /** Opens the courier list from the shipping screen, taps row index and hands the pick back. */
    private void pickCourier(ShippingActivity shipping, int index) {
        shipping.findViewById(R.id.express_delivery_name).performClick();
        Intent pick = shadowOf(shipping).getNextStartedActivityForResult().intent;
        ExpressDeliveryListActivity list = Robolectric.buildActivity(ExpressDeliveryListActivity.class, pick).setup().get();
        RecyclerView rows = list.binding.recyclerView;
        // The courier list fills its rows after setup, so the row at index must exist before it is
        // tapped; the list's result code and intent are then handed to the shipping screen.
        waitFor(() -> rows.getChildCount() > index);
        rows.getChildAt(index).performClick();
        shadowOf(shipping).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }
}
