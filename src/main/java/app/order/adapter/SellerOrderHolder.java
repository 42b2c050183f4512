/*
 * Fills one sold-order row from the order item and routes its three tap targets to the presenter
 * by row position. The buyer header, status text, product and price come straight from the order
 * data. The action button's text comes from OrderActionLabels, using the order's status and
 * appraisal flag. The button shows only when that text is non-empty and the status is in a fixed
 * set. Listeners are replaced on every bind, so a reused row reports the position it was last
 * bound at.
 */
package app.order.adapter;

import android.view.View;

import app.databinding.order.ItemOrderBinding;
import app.feed.adapter.BaseHolder;
import app.market.OrderPage;
import app.order.contract.SellerOrderListPresenter;
import app.order.ui.OrderActionLabels;
import app.pay.StringUtils;
import productimage.ImageLoader;

/**
 * One sold order: the buyer's avatar and name, the status, the product, the price, 详情 and the
 * seller's action of the status (OrderActionLabels.getSellerActionText).
 */
public class SellerOrderHolder extends BaseHolder<OrderPage.OrderItem, SellerOrderListPresenter> {

    public ItemOrderBinding binding;

    public SellerOrderHolder(View itemView) {
        super(itemView);
        binding = ItemOrderBinding.bind(itemView);
    }

    @Override
    public void bind(OrderPage.OrderItem item, final SellerOrderListPresenter presenter, final int position) {
        OrderPage.OrderItem.OrderInfo order = item.getOrderInfo();
        OrderPage.OrderItem.OrderInfo.OrderBuyer buyer = order.getUserInfo();
        // Without buyer info, the avatar and name views are not touched.
        if (buyer != null) {
            ImageLoader.Builder avatarLoader = ImageLoader.builder(itemView);
            // A missing avatar gives an empty URL instead of null.
            avatarLoader.setUrl(buyer.getAvatar() == null ? "" : buyer.getAvatar().getUrl());
            avatarLoader.keepPlaceholder();
            avatarLoader.into(binding.header.avatar);
            binding.header.shopName.setText(buyer.getNickname());
        }
        if (StringUtils.isEmpty(order.getApplyStatusDesc())) {
            binding.header.statusText.setVisibility(View.GONE);
        } else {
            binding.header.statusText.setVisibility(View.VISIBLE);
            binding.header.statusText.setText(order.getApplyStatusDesc());
        }
        // getProductInfo() is dereferenced without a check, so every item must carry product info.
        binding.productName.setText(item.getProductInfo().getTitle());
        binding.priceView.setPrice(order.getPrice());
        ImageLoader.Builder productLoader = ImageLoader.builder(itemView);
        productLoader.setUrl(item.getProductInfo().getCover() == null ? "" : item.getProductInfo().getCover().getUrl());
        productLoader.keepPlaceholder();
        productLoader.into(binding.productImage);

        String action = OrderActionLabels.getSellerActionText(order.getStatus(), order.getAppraisal());
        // Only unpaid, paid, refund and shipped orders show a seller action here; received and
        // closed ones hide the button, as the order details do.
        int status = order.getStatus();
        // Example: status 2 with a non-empty label shows the button; status 4 hides it even with a
        // label; any status with an empty label hides it.
        if (StringUtils.isEmpty(action) || !(status == 0 || status == 1 || status == 2 || status == 3 || status == 100)) {
            binding.actionButton.setVisibility(View.GONE);
        } else {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText(action);
        }
        // primaryButton goes to onPrimaryClick, actionButton to onSecondaryClick and the whole row
        // to onTertiaryClick, each with the position from this bind.
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPrimaryClick(position);
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSecondaryClick(position);
            }
        });
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTertiaryClick(position);
            }
        });
    }
}
