/*
 * Fills the order-details screen from an order-detail response. On code 0 it decides whether the
 * current user is the seller and stores the OrderDetail on the activity. It then loads the product
 * image, prices, name and address, and lets the activity bind the logistics part. Last, it
 * inflates one progress row per progress entry into the progress container. Failures only print
 * the stack trace.
 */
package app.show.callbacks;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ResponseCallback;
import app.market.OrderDetail;
import call.Call;
import app.pay.CollectionUtils;
import app.push.Controllers;
import app.response.ApiResponse;
import com.live.widget.VariedTextView;
import com.product.show.ui.activity.OrderDetailsPreviewActivity;
import com.youth.banner.R;
import productimage.ImageLoader;

public class OrderDetailsLoadCallback extends ResponseCallback {

    public final OrderDetailsPreviewActivity activity;

    public OrderDetailsLoadCallback(OrderDetailsPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (response.getCode() == 0) {
            String uid = Controllers.getInstance().getUserController().userInfo.getUid();
            // A null user id is compared as an empty string, so equals is never called on null.
            // The user counts as the seller only when the ids match exactly.
            activity.isSeller =
                    (uid == null ? "" : uid).equals(((OrderDetail) response.getData()).getOrderInfo().getSellerUid());
            // Stored before bindLogistics below, which receives this same object.
            activity.orderDetail = (OrderDetail) response.getData();

            OrderDetail detail = activity.orderDetail;
            // The image request is built on the product image view, then center-cropped and loaded
            // into that same view.
            ImageLoader.Request request = ImageLoader.with(activity.binding.productImage);
            request.load(detail.getProduct().getCover().getUrl());
            request.centerCrop();
            request.into(activity.binding.productImage);
            // Prices are turned into strings by concatenation with an empty string before being
            // passed to setPrice.
            activity.binding.productPrice.setPrice("" + detail.getProduct().getPrice());
            activity.binding.totalPrice.setPrice("" + detail.getOrderInfo().getPrice());
            activity.binding.productName.setText(detail.getProduct().getTitle());
            activity.binding.productName.setText(detail.getProduct().getTitle());
            // The address line is a formatted string resource filled with the name, the phone, and
            // the region joined directly to the detail with no separator between them.
            activity.binding.address.setText(activity.getString(2131951929,
                    detail.getAddress().getName(),
                    detail.getAddress().getPhone(),
                    detail.getAddress().getRegion() + detail.getAddress().getDetail()));

            activity.bindLogistics(activity.orderDetail);

            // One row per progress entry: the first row hides its top line, the last its bottom line,
            // rows in between get a grey dot.
            detail = activity.orderDetail;
            if (!CollectionUtils.isEmpty(detail.getOrderInfo().getProgressList())) {
                // The size is kept so the last row can be recognised.
                int size = detail.getOrderInfo().getProgressList().size();
                for (int i = 0; i < size; i++) {
                    LinearLayout container = activity.binding.progressContainer;
                    View itemView = LayoutInflater.from(container.getContext()).inflate(2131558618, container, false);
                    // missingId always names the view about to be looked up. If a lookup returns
                    // null, the exception below reports that view's resource name.
                    int missingId = 2131361885;
                    TextView titleView = (TextView) CollectionUtils.findChildViewById(itemView, 2131361885);
                    if (titleView != null) {
                        missingId = 2131362284;
                        View lineBottom = CollectionUtils.findChildViewById(itemView, 2131362284);
                        if (lineBottom != null) {
                            missingId = 2131362323;
                            View lineTop = CollectionUtils.findChildViewById(itemView, 2131362323);
                            if (lineTop != null) {
                                missingId = R.id.icon;
                                VariedTextView dot = (VariedTextView) CollectionUtils.findChildViewById(itemView, R.id.icon);
                                if (dot != null) {
                                    ConstraintLayout root = (ConstraintLayout) itemView;
                                    activity.binding.progressContainer.addView(itemView);
                                    titleView.setText(detail.getOrderInfo().getProgressList().get(i).getContext());
                                    // With three entries, row 0 hides its top line, row 2 hides
                                    // its bottom line and row 1 gets a grey dot. A single entry is
                                    // row 0, so only its top line is hidden.
                                    if (i == 0) {
                                        lineTop.setVisibility(View.GONE);
                                    } else if (i == size - 1) {
                                        lineBottom.setVisibility(View.GONE);
                                    } else {
                                        VariedTextView.ShapeAttributes attributes = dot.attributes;
                                        attributes.backgroundColor = Color.parseColor("#D2D2D2");
                                        attributes.view.refresh();
                                    }
                                    // continue skips the throw below; it is reached only when all
                                    // four views were found.
                                    continue;
                                }
                            }
                        }
                    }
                    // Reached only when a lookup failed. The NullPointerException ends onSuccess
                    // and leaves any rows already added in place.
                    String resourceName = itemView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
    }
}
