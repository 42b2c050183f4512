/*
 * Shows one order to either its buyer or its seller, reloading it every time the screen resumes.
 * loadOrder first fetches the user, then requestOrder posts the order id, and
 * OrderDetailsLoadCallback sets isSeller and fills the screen, calling showOrderDetail.
 * bindLogistics fills in the status, number, time and courier, and bindActions rebuilds the two
 * bottom buttons from the status and the viewer's role. An action that changes the order either
 * reloads it through loadOrder or closes the screen once the order is deleted. remind and
 * confirmReceipt post to the server for the current order id, and copyText puts the order number
 * on the clipboard.
 */
package com.product.show.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.product.show.R;
import com.product.show.widget_view.PriceView;

import java.text.SimpleDateFormat;
import java.util.Date;

import callback.ResultCallback;
import app.http.HttpRequestBuilder;
import app.market.OrderDetail;
import app.market.UserInfo;
import app.order.ui.ApplyRefundClickListener;
import app.order.ui.CancelOrderAltClickListener;
import app.order.ui.CancelOrderClickListener;
import app.order.ui.DeleteOrderAltClickListener;
import app.order.ui.DeleteOrderClickListener;
import app.order.ui.OrderActionLabels;
import app.pay.AppHelper;
import app.pay.StringUtils;
import app.push.Controllers;
import app.router.Router;
import app.show.callbacks.ConfirmReceiptCallback;
import app.show.callbacks.OrderDetailsConfirmCallback;
import app.show.callbacks.OrderDetailsLoadCallback;
import app.show.callbacks.PriceChangeRequestListener;
import app.show.callbacks.RemindBuyerCallback;
import app.show.callbacks.RemindBuyerQuietCallback;
import base.BaseActivity;
import client.HttpClient;
import dialogs.DialogHelper;

/**
 * One order's details (route action_older_details_preview://order_id=), for its buyer or its
 * seller: status, progress, delivery address, product, price, order number and the action of the
 * order's status on the bottom bar, the same actions the order lists offer (buyer: cancel / pay,
 * refund / remind to ship, confirm receipt, appraise, delete; seller: cancel / change price, ship,
 * refund details, remind to confirm, delete). The order is loaded again on every return to the
 * screen, so what other screens changed (payment, shipping, refunds) shows.
 */
public class OrderDetailsPreviewActivity extends BaseActivity {

    /** The views of activity_order_details_preview. */
    public static class Binding {
        public ImageView productImage;
        public PriceView productPrice;
        public PriceView totalPrice;
        public TextView productName;
        /** Receiver, phone and address (R.string.address_template). */
        public TextView address;
        /** One item_order_progress row per step, newest first. */
        public LinearLayout progressContainer;
        public TextView statusTitle;
        public TextView orderId;
        public TextView copyOrderId;
        /** Order time. */
        public TextView orderTips;
        /** Courier and tracking number, once shipped. */
        public TextView logistics;
        /** The status's second action (cancel, apply for a refund); gone when there is none. */
        public TextView leftAction;
        /** The status's action (OrderActionLabels); gone when there is none. */
        public TextView mainAction;
    }

    public Binding binding = new Binding();
    public String orderId;
    /** Whether the logged-in user sells this order; set by OrderDetailsLoadCallback. */
    public boolean isSeller;
    /** The loaded order; null until the first load. */
    public OrderDetail orderDetail;
    /**
     * Referenced from this field for as long as the screen lives; it is replaced on every
     * loadOrder.
     */
    public callback.ResultCallback<UserInfo> userCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_preview);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("订单详情");

        binding.productImage = findViewById(R.id.productImage);
        binding.productPrice = findViewById(R.id.price);
        binding.totalPrice = findViewById(R.id.productTotalPrice);
        binding.productName = findViewById(R.id.productTitle);
        binding.address = findViewById(R.id.address);
        binding.progressContainer = findViewById(R.id.progressContainer);
        binding.statusTitle = findViewById(R.id.statusTitle);
        binding.orderId = findViewById(R.id.orderId);
        binding.copyOrderId = findViewById(R.id.copyOrderId);
        binding.orderTips = findViewById(R.id.orderTips);
        binding.logistics = findViewById(R.id.logistics);
        binding.leftAction = findViewById(R.id.leftAction);
        binding.mainAction = findViewById(R.id.buyAction);

        // A missing extra leaves orderId null, and loadOrder then shows "order does not exist" and
        // stops.
        orderId = getIntent().getStringExtra("order_id");
        binding.copyOrderId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the id from the intent, not the text shown, so the "订单编号：" prefix is left
                // out.
                copyText("order_id", orderId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also covers the first display, and it refreshes the
        // order after returning from checkout, shipping or refund screens.
        loadOrder();
    }

    /**
     * Requests the order; OrderDetailsLoadCallback fills the screen. That callback tells buyer
     * from seller by the cached user, so the user is fetched first when none is cached yet.
     */
    public void loadOrder() {
        if (StringUtils.isEmpty(orderId)) {
            AppHelper.showShortToastGlobal("订单不存在");
            return;
        }
        // Held in a field: the user controller keeps its callback only weakly.
        userCallback = new callback.ResultCallback<UserInfo>() {
            @Override
            public void onResult(int code, UserInfo... users) {
                // If the user fetch fails, the order is not requested and the screen keeps what it
                // last showed.
                if (code == 0) {
                    requestOrder();
                }
            }
        };
        Controllers.getInstance().getUserController().fetchUserInfo(userCallback);
    }

    public void requestOrder() {
        // The callback appends the progress rows, so the previous ones go first.
        binding.progressContainer.removeAllViews();
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/orderDetail";
        request.addParam("order_id", orderId);
        request.build().enqueue(new OrderDetailsLoadCallback(this));
    }

    /** Redraws the parts of the screen that follow the order's state. */
    public void showOrderDetail(OrderDetail detail) {
        // Kept so later actions and callbacks can reach the order as last loaded.
        orderDetail = detail;
        bindLogistics(detail);
    }

    /** Status, order number and time, courier, and the action buttons of the order's state. */
    public void bindLogistics(OrderDetail detail) {
        OrderDetail.Order order = detail.getOrderInfo();
        binding.statusTitle.setText(order.getApplyStatusDesc());
        binding.orderId.setText("订单编号：" + order.getOrderId());
        // createdAt is in seconds; multiplying by 1000 gives the milliseconds that Date expects.
        binding.orderTips.setText("下单时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(order.getCreatedAt() * 1000)));
        // The courier line appears only when a tracking number exists; the company alone is never
        // shown.
        if (StringUtils.isEmpty(order.getExpressNumber())) {
            binding.logistics.setVisibility(View.GONE);
        } else {
            binding.logistics.setVisibility(View.VISIBLE);
            binding.logistics.setText("快递：" + order.getExpressCompany() + " " + order.getExpressNumber());
        }
        bindActions(detail);
    }

    /** The bottom bar: the buyer's or the seller's actions for the order's status. */
    public void bindActions(final OrderDetail detail) {
        final OrderDetail.Order order = detail.getOrderInfo();
        final int status = order.getStatus();
        // The label comes from the viewer's role, the status and the appraisal flag; an empty
        // label hides the main button.
        String label = isSeller ? OrderActionLabels.getSellerActionText(status, order.getAppraisal())
                : OrderActionLabels.getBuyerActionText(status, order.getAppraisal());
        // Both buttons are reset on every load, so a listener or the left button left over from
        // the order's previous status cannot survive into the new one.
        binding.leftAction.setVisibility(View.GONE);
        binding.leftAction.setOnClickListener(null);
        binding.mainAction.setOnClickListener(null);
        // The seller has nothing to do with a received order, and an appraised one has no action.
        if (StringUtils.isEmpty(label) || (isSeller && status == 4) || (status == 4 && order.getAppraisal() != 0)) {
            binding.mainAction.setVisibility(View.GONE);
        } else {
            binding.mainAction.setVisibility(View.VISIBLE);
            binding.mainAction.setText(label);
        }
        // After a cancel the order still exists, so it is loaded again to show its new status.
        ResultCallback reload = new ResultCallback() {
            @Override
            public void onResult(int code, Object[] results) {
                if (code == 0) {
                    loadOrder();
                }
            }
        };
        // After a delete the order is gone, so the screen closes instead of reloading.
        ResultCallback close = new ResultCallback() {
            @Override
            public void onResult(int code, Object[] results) {
                if (code == 0) {
                    finish();
                }
            }
        };
        // Each status attaches its own handlers. The seller's and the buyer's actions for the same
        // status branch inside a handler or pick a different listener class.
        switch (status) {
            case 0:
                // Status 0: both roles get a cancel button on the left; the seller's uses the Alt
                // listener.
                showLeftAction("取消订单", isSeller ? new CancelOrderAltClickListener(order, reload)
                        : new CancelOrderClickListener(order, reload));
                binding.mainAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSeller) {
                            // The seller edits the price in a dialog. The buyer goes to checkout
                            // with the order id and the current price.
                            DialogHelper.showPriceDialog(OrderDetailsPreviewActivity.this,
                                    new PriceChangeRequestListener(OrderDetailsPreviewActivity.this, order, detail));
                        } else {
                            Router.getInstance().resolve(OrderDetailsPreviewActivity.this, "action_checkout://"
                                    + "&order_id=" + order.getOrderId() + "&price=" + order.getPrice()).navigate();
                        }
                    }
                });
                break;
            case 1:
                // Status 1: only the buyer gets a refund button. The main button opens shipping
                // for the seller and sends a reminder for the buyer.
                if (!isSeller) {
                    showLeftAction("申请退款", new ApplyRefundClickListener(this, detail));
                }
                binding.mainAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSeller) {
                            Router.getInstance().resolve(OrderDetailsPreviewActivity.this,
                                    "action_shipping://order_id=" + order.getOrderId()).navigate();
                        } else {
                            remind(new RemindBuyerQuietCallback(OrderDetailsPreviewActivity.this));
                        }
                    }
                });
                break;
            // Statuses 2 and 100 both open refund handling, telling it the viewer's role as
            // is_seller 1 or 0.
            case 2:
            case 100:
                binding.mainAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.getInstance().resolve(OrderDetailsPreviewActivity.this, "action_refund_control://order_id="
                                + order.getOrderId() + "&is_seller=" + (isSeller ? "1" : "0")).navigate();
                    }
                });
                break;
            // Status 3: the buyer can ask for a refund or confirm receipt; the seller's button
            // sends a reminder.
            case 3:
                if (!isSeller) {
                    showLeftAction("申请退款", new ApplyRefundClickListener(this, detail));
                }
                binding.mainAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSeller) {
                            remind(new RemindBuyerCallback(OrderDetailsPreviewActivity.this));
                        } else {
                            confirmReceipt(order);
                        }
                    }
                });
                break;
            // Because of the hiding rule above, this button is only visible to a buyer whose order
            // has not been appraised yet.
            case 4:
                binding.mainAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.showAppraisalDialog(OrderDetailsPreviewActivity.this, order.getOrderId(),
                                new OrderDetailsConfirmCallback(OrderDetailsPreviewActivity.this, order, detail));
                    }
                });
                break;
            // Statuses 5 and 6: the main button deletes the order, then closes the screen through
            // close.
            case 5:
            case 6:
                binding.mainAction.setOnClickListener(isSeller ? new DeleteOrderAltClickListener(order, close)
                        : new DeleteOrderClickListener(order, close));
                break;
            // Any other status gets no click handlers, so neither button does anything.
            default:
                break;
        }
    }

    public void showLeftAction(String text, View.OnClickListener listener) {
        binding.leftAction.setVisibility(View.VISIBLE);
        binding.leftAction.setText(text);
        binding.leftAction.setOnClickListener(listener);
    }

    /** Reminds the other side (buyer: to ship; seller: to confirm receipt). */
    public void remind(callback.ResponseCallback callback) {
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/remind";
        request.addParam("order_id", orderId);
        request.build().enqueue(callback);
    }

    /** The buyer confirms receipt; the order is loaded again once the server accepts it. */
    public void confirmReceipt(OrderDetail.Order order) {
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/commitShip";
        request.addParam("order_id", order.getOrderId());
        // The base callback's handling runs first through super, and the order is then reloaded
        // only when the server's code is 0.
        request.build().enqueue(new ConfirmReceiptCallback(this) {
            @Override
            public void onResponse(Object result) {
                super.onResponse(result);
                // The reply is treated as an ApiResponse, and only its code is read here.
                if (((response.ApiResponse) result).getCode() == 0) {
                    loadOrder();
                }
            }
        });
    }

    /**
     * Puts the text on the clipboard under the given label, then shows "copied".
     */
    public void copyText(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        AppHelper.showShortToastGlobal("已复制");
    }
}
