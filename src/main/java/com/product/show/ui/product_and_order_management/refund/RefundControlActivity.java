/*
 * Shows one refund application for an order and lets the buyer or the seller act on it. onCreate
 * reads the order id and an is_seller flag from the intent, binds every view of the layout by
 * hand, attaches the title bar and then calls loadRefundDetail. That method fetches the refund
 * detail and, when the reply code is 0, fills the texts, image and price. It also decides which
 * action buttons appear from the seller flag and the apply status. The binding, orderId and
 * isSeller fields are public and are read by the click listeners and request callbacks that act on
 * this screen.
 */
package com.product.show.ui.product_and_order_management.refund;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import com.live.widget.RoundImageView;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.PriceView;
import com.youth.banner.R;
import databinding.RefundControlBinding;
import dialogs.DialogHelper;
import client.HttpClient;
import productimage.ImageLoader;
import layoutbinding.HeaderBinding;
import app.market.RefundApply;
import app.pay.AppHelper;
import app.refund.actions.CancelRefundRequest;
import app.refund.actions.CommitRefundRequest;
import app.refund.actions.OpenNegotiationHistoryListener;
import app.refund.actions.RejectRefundRequest;
import app.http.HttpRequestBuilder;
import response.ApiResponse;
import titlebar.TitleBar;
import util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RefundControlActivity extends BaseActivity {
    /**
     * Assigned in onCreate before loadRefundDetail runs. The response callback writes into it, so
     * it must be set before any detail request is issued.
     */
    public RefundControlBinding binding;
    /**
     * True only when the is_seller extra is exactly "1"; any other value, or a missing extra,
     * leaves the screen in buyer mode.
     */
    public boolean isSeller = false;
    public TitleBar titleBar;
    /**
     * May be null when the intent has no order_id extra. loadRefundDetail sends an empty string in
     * that case, while CancelCallback reads this field directly.
     */
    public String orderId;

    /**
     * Bound only to rejectButton, and only for a seller whose application has status 0. The
     * isSeller check makes it do nothing if it is ever attached in buyer mode.
     */
    public View.OnClickListener sellerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (RefundControlActivity.this.isSeller) {
                DialogHelper.showConfirmDialog(RefundControlActivity.this, "", "", new RejectRefundRequest(RefundControlActivity.this));
            }
        }
    };
    /**
     * Serves both roles while bound to actionButton for status 0: it opens a commit confirmation
     * for a seller and a cancel confirmation for a buyer.
     */
    public View.OnClickListener buyerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (RefundControlActivity.this.isSeller) {
                DialogHelper.showConfirmDialog(RefundControlActivity.this, "", "", new CommitRefundRequest(RefundControlActivity.this));
            } else {
                DialogHelper.showConfirmDialog(RefundControlActivity.this, "", "", new CancelRefundRequest(RefundControlActivity.this));
            }
        }
    };

    /**
     * Requests refundDetail for the current order and updates the screen asynchronously in the
     * callback. It runs from onCreate and again after ApplyRefundCallback sees a successful reply,
     * so each run rewrites the texts and the button state.
     */
    public void loadRefundDetail() {
        String id = this.orderId;
        // A null order id is sent as an empty parameter rather than skipped, so the request is
        // always issued.
        if (id == null) {
            id = "";
        }
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.store.example/api/refundDetail";
        request.addParam("order_id", id);
        request.build().execute(new ResponseCallback() {
                    @Override
                    public void onResponse(Object obj) {
                        ApiResponse apiResponse = (ApiResponse) obj;
                        // Any non-zero code leaves the screen unchanged and shows no message; only
                        // onError below reports a failure.
                        if (apiResponse.getCode() == 0) {
                            RefundApply data = (RefundApply) apiResponse.getData();
                            RefundControlActivity.this.binding.statusDesc.setText(data.getApplyStatusDesc());
                            RefundControlActivity.this.binding.countDown.setText(data.getCountDown());
                            RefundControlActivity.this.binding.processDesc.setText(data.getProcessDesc());
                            RefundControlActivity.this.binding.introduce.setText(data.getIntroduce());
                            ImageLoader.Builder build = ImageLoader.builder(RefundControlActivity.this.binding.productImage);
                            // The product image URL comes from the product info's image, and the
                            // same product info also supplies the name and price set below.
                            build.setUrl(data.getProductInfo().getImage().getUrl());
                            build.keepPlaceholder();
                            build.into(RefundControlActivity.this.binding.productImage);
                            RefundControlActivity.this.binding.productName.setText(data.getProductInfo().getName());
                            RefundControlActivity.this.binding.priceView.setPrice(data.getProductInfo().getPrice());
                            // getCreatedAt() is treated as seconds and multiplied by 1000L into
                            // the milliseconds Date expects, in long arithmetic; for example, 90
                            // becomes 90000 ms. The formatted local time, the refund id and the
                            // reason are passed as the format arguments of string resource
                            // 2131952465, in that order.
                            RefundControlActivity.this.binding.refundInfo.setText(String.format(RefundControlActivity.this.getString(2131952465), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(data.getCreatedAt() * 1000L)), data.getRefundId(), data.getReason()));
                            // Button setup depends on role first, then status. A seller gets both
                            // actionButton and rejectButton only for status 0 and neither
                            // otherwise. A buyer's actionButton follows the status chain below,
                            // and rejectButton is never touched in buyer mode.
                            if (RefundControlActivity.this.isSeller) {
                                if (data.getApplyStatus() == 0) {
                                    RefundControlActivity.this.binding.actionButton.setVisibility(View.VISIBLE);
                                    RefundControlActivity.this.binding.actionButton.setText("");
                                    RefundControlActivity.this.binding.actionButton.setVisibility(View.VISIBLE);
                                    // With isSeller true, buyerClickListener opens the commit
                                    // confirmation, so a seller at status 0 gets commit on
                                    // actionButton and reject on rejectButton.
                                    RefundControlActivity.this.binding.actionButton.setOnClickListener(RefundControlActivity.this.buyerClickListener);
                                    RefundControlActivity.this.binding.rejectButton.setVisibility(View.VISIBLE);
                                    RefundControlActivity.this.binding.rejectButton.setText("");
                                    RefundControlActivity.this.binding.rejectButton.setVisibility(View.VISIBLE);
                                    RefundControlActivity.this.binding.rejectButton.setOnClickListener(RefundControlActivity.this.sellerClickListener);
                                } else {
                                    RefundControlActivity.this.binding.actionButton.setVisibility(View.GONE);
                                    RefundControlActivity.this.binding.rejectButton.setVisibility(View.GONE);
                                }
                            } else if (data.getApplyStatus() == 0) {
                                // For a buyer at status 0, the same buyerClickListener takes its
                                // else branch and opens the cancel confirmation.
                                RefundControlActivity.this.binding.actionButton.setVisibility(View.VISIBLE);
                                RefundControlActivity.this.binding.actionButton.setText("");
                                RefundControlActivity.this.binding.actionButton.setOnClickListener(RefundControlActivity.this.buyerClickListener);
                            } else if (data.getApplyStatus() != 4 && data.getApplyStatus() != 1) {
                                if (data.getApplyStatus() != 3) {
                                    if (data.getApplyStatus() == 2) {
                                        RefundControlActivity.this.binding.actionButton.setVisibility(View.VISIBLE);
                                        RefundControlActivity.this.binding.actionButton.setText("");
                                        // Status 2 uses CancelRefundClickListener instead, whose
                                        // reply goes to ApplyRefundCallback and reloads this
                                        // screen on success.
                                        RefundControlActivity.this.binding.actionButton.setOnClickListener(new CancelRefundClickListener(RefundControlActivity.this));
                                    }
                                } else {
                                    RefundControlActivity.this.binding.actionButton.setVisibility(View.GONE);
                                }
                            } else {
                                RefundControlActivity.this.binding.actionButton.setVisibility(View.GONE);
                            }
                            // Attached on every successful load for both roles, replacing the
                            // listener from any previous load.
                            RefundControlActivity.this.binding.negotiationEntry.setOnClickListener(new OpenNegotiationHistoryListener(RefundControlActivity.this));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A request error always shows this fixed toast; the stack trace is
                        // printed only when an exception is supplied.
                        AppHelper.showStyledToastGlobal("网络错误，请稍后再试！");
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // orderId and isSeller must be set before loadRefundDetail runs at the end of onCreate,
        // because the request reads orderId and the callback reads isSeller.
        this.orderId = getIntent().getStringExtra("order_id");
        String stringExtra = getIntent().getStringExtra("is_seller");
        // A missing is_seller extra becomes an empty string, so the equals call below cannot throw
        // and yields buyer mode.
        if (stringExtra == null) {
            stringExtra = "";
        }
        // The comparison is exact and case-sensitive, so values such as "true" or " 1" count as
        // buyer.
        this.isSeller = stringExtra.equals("1");
        // Inflated without a parent and without attaching; the root is installed later with
        // setContentView.
        View view = getLayoutInflater().inflate(2131558486, null, false);

        // Bind every view of the layout; a missing one aborts with its resource name.
        int missingId = 2131361852;
        // Each missingId assignment comes before its lookup, so when a lookup returns null the
        // exception at the end names exactly that view; for example, a null secondaryButton leaves
        // missingId at 2131362431.
        VariedTextView primaryButton = (VariedTextView) ViewUtils.findChildViewById(view, 2131361852);
        if (primaryButton != null) {
            missingId = 2131361856;
            View headerView = ViewUtils.findChildViewById(view, 2131361856);
            if (headerView != null) {
                HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                missingId = 2131362064;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, 2131362064);
                if (contentLayout != null) {
                    missingId = 2131362322;
                    Guideline guideline = (Guideline) ViewUtils.findChildViewById(view, 2131362322);
                    if (guideline != null) {
                        missingId = 2131362328;
                        VariedConstraintLayout negotiationLayout = (VariedConstraintLayout) ViewUtils.findChildViewById(view, 2131362328);
                        if (negotiationLayout != null) {
                            missingId = R.id.icon;
                            ImageView iconView = (ImageView) ViewUtils.findChildViewById(view, R.id.icon);
                            if (iconView != null) {
                                missingId = 2131362431;
                                VariedTextView secondaryButton = (VariedTextView) ViewUtils.findChildViewById(view, 2131362431);
                                if (secondaryButton != null) {
                                    missingId = 2131362686;
                                    PriceView priceView = (PriceView) ViewUtils.findChildViewById(view, 2131362686);
                                    if (priceView != null) {
                                        missingId = 2131362692;
                                        PriceView productPriceView = (PriceView) ViewUtils.findChildViewById(view, 2131362692);
                                        if (productPriceView != null) {
                                            missingId = 2131362693;
                                            TextView productLabel = (TextView) ViewUtils.findChildViewById(view, 2131362693);
                                            if (productLabel != null) {
                                                missingId = 2131362694;
                                                RoundImageView productImageView = (RoundImageView) ViewUtils.findChildViewById(view, 2131362694);
                                                if (productImageView != null) {
                                                    missingId = 2131362698;
                                                    TextView specLabel = (TextView) ViewUtils.findChildViewById(view, 2131362698);
                                                    if (specLabel != null) {
                                                        missingId = 2131362699;
                                                        PriceView refundPriceView = (PriceView) ViewUtils.findChildViewById(view, 2131362699);
                                                        if (refundPriceView != null) {
                                                            missingId = 2131362700;
                                                            TextView productNameLabel = (TextView) ViewUtils.findChildViewById(view, 2131362700);
                                                            if (productNameLabel != null) {
                                                                missingId = 2131362746;
                                                                TextView infoLabel = (TextView) ViewUtils.findChildViewById(view, 2131362746);
                                                                if (infoLabel != null) {
                                                                    missingId = R.id.time;
                                                                    TextView timeView = (TextView) ViewUtils.findChildViewById(view,
                                                                            R.id.time);
                                                                    if (timeView != null) {
                                                                        missingId = 2131362980;
                                                                        TextView statusLabel = (TextView) ViewUtils.findChildViewById(view,
                                                                                2131362980);
                                                                        if (statusLabel != null) {
                                                                            missingId = 2131362981;
                                                                            TextView statusDescLabel = (TextView) ViewUtils.findChildViewById(view,
                                                                                    2131362981);
                                                                            if (statusDescLabel != null) {
                                                                                missingId = R.id.title;
                                                                                TextView titleView = (TextView) ViewUtils.findChildViewById(view,
                                                                                        R.id.title);
                                                                                if (titleView != null) {
                                                                                    missingId = 2131363100;
                                                                                    View topDivider = ViewUtils.findChildViewById(view, 2131363100);
                                                                                    if (topDivider != null) {
                                                                                        missingId = 2131363101;
                                                                                        View bottomDivider = ViewUtils.findChildViewById(view, 2131363101);
                                                                                        if (bottomDivider != null) {
                                                                                            // Reached only when every lookup succeeded; the
                                                                                            // inflated root itself is the layout's
                                                                                            // ConstraintLayout and becomes the binding root.
                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                            // The found views are passed by position, so their
                                                                                            // order must match the RefundControlBinding
                                                                                            // constructor's parameter order.
                                                                                            binding = new RefundControlBinding(rootLayout, primaryButton, headerBinding, contentLayout,
                                                                                                    guideline, negotiationLayout, iconView, secondaryButton, priceView,
                                                                                                    productPriceView, productLabel, productImageView, specLabel, refundPriceView,
                                                                                                    productNameLabel, infoLabel, timeView, statusLabel, statusDescLabel,
                                                                                                    titleView, topDivider, bottomDivider);
                                                                                            // setContentView comes before the title bar is
                                                                                            // attached and before the detail load, so both work
                                                                                            // on a screen whose binding is already assigned.
                                                                                            setContentView(rootLayout);

                                                                                            // The TitleBar is created for this activity,
                                                                                            // attached to it, and given its title text once the
                                                                                            // content view exists.
                                                                                            this.titleBar = new TitleBar(this);
                                                                                            this.titleBar.attach(this);
                                                                                            this.titleBar.getTitleView().setText("");
                                                                                            // Starts the first detail fetch; the screen fills in
                                                                                            // only when the response arrives.
                                                                                            loadRefundDetail();
                                                                                            // Returning here skips the throw below, which runs
                                                                                            // only when some lookup came back null.
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id held in missingId into its readable resource name
        // for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
