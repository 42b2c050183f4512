/*
 * Fills the order-creation screen from the product-detail reply and wires its address row and
 * submit button. The detail is stored on the activity, and OrderSubmitClickListener and
 * OrderCheckoutCallback later read the receipt id and price from it. The submit listener is
 * installed here only after that detail is stored.
 */
package app.show.callbacks;

import com.product.show.R;
import com.product.show.ui.activity.OrderCreateActivity;

import call.Call;
import callback.ResponseCallback;
import productimage.ImageLoader;
import app.market.ProductDetail;
import response.ApiResponse;
import app.pay.CollectionUtils;

public class OrderCreateCallback extends ResponseCallback {
    public final OrderCreateActivity activity;

    public OrderCreateCallback(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result) {
        ApiResponse<ProductDetail> response = (ApiResponse<ProductDetail>) result;

        if (response.getCode() == 0) {

            // Stored first, because the submit and checkout steps read the receipt and price from
            // it.
            activity.productDetail = response.getData();

            activity.binding.titleText.setText(response.getData().getProductInfo().getTitle());
            activity.binding.titleText.setText(response.getData().getProductInfo().getTitle());

            // Only the first product image is shown, with the default-avatar drawable as a
            // placeholder. A product with no images leaves the view as it was.
            if (!CollectionUtils.isEmpty(response
                    .getData().getProductInfo().getImages())) {
                ImageLoader.Builder imageBuilder = new ImageLoader.Builder(activity, null);
                imageBuilder.url = ImageLoader.resolveUrl(response
                        .getData().getProductInfo().getImages().get(0).getUrl());
                imageBuilder.disableFade();
                imageBuilder.placeholder = R.drawable.user_default_avatar;
                imageBuilder.into(activity.binding.productImage);
            }


            // The receipt shown here is the one whose id the submit step posts.
            activity.showReceipt(activity.productDetail.getReceiptInfo());
            activity.binding.addressLayout.setOnClickListener(new OrderAddressClickListener(this));

            activity.binding.priceView.setPrice(response
                    .getData().getProductInfo().getPrice());

            activity.binding.submitButton.setOnClickListener(new OrderSubmitClickListener(this));
        }
    }
}
