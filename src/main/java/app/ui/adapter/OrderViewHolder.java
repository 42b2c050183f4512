/*
 * Binds one order row through a view binding that is made once per row view: shop avatar and name,
 * product name and image, price, the order's status text and a buyer action button. bind casts
 * item to OrderPage.OrderItem and handler to OrderListPresenter, so callers must pass those types.
 * Each bind replaces the three click listeners with new ones that carry this holder, the presenter
 * and the position, so a tap reports the position of the latest bind.
 */
package app.ui.adapter;

import android.view.View;

import app.databinding.order.ItemOrderBinding;
import app.feed.adapter.BaseHolder;
import app.market.OrderPage;
import app.order.OrderListPresenter;
import app.order.ui.OrderActionLabels;
import app.pay.StringUtils;

import productimage.ImageLoader;

public class OrderViewHolder extends BaseHolder {

    public ItemOrderBinding binding;

    /**
     * The binding is created once per item view and reused on every `bind`.
     */
    public OrderViewHolder(View itemView) {
        super(itemView);
        binding = ItemOrderBinding.bind(itemView);
    }

    @Override
    public void bind(Object item, Object handler, int position) {
        OrderPage.OrderItem orderItem = (OrderPage.OrderItem) item;
        OrderListPresenter presenter = (OrderListPresenter) handler;
        // Each image gets its own builder tied to itemView, with url and placeholder set before
        // into is called on the target view.
        ImageLoader.Builder avatarLoader = ImageLoader.builder(itemView);
        // The chain through getOrderInfo, getShop and getAvatar has no null checks, so an order
        // missing any of these throws here.
        avatarLoader.setUrl(orderItem.getOrderInfo().getShop().getAvatar().getUrl());
        avatarLoader.keepPlaceholder();
        avatarLoader.into(binding.header.avatar);
        binding.header.shopName.setText(orderItem.getOrderInfo().getShop().getName());
        binding.productName.setText(orderItem.getProductInfo().getName());
        // Visibility is set in both branches so a reused row never keeps the previous row's status
        // state.
        if (StringUtils.isEmpty(orderItem.getOrderInfo().getStatusText())) {
            binding.header.statusText.setVisibility(View.GONE);
        }
        else {
            binding.header.statusText.setVisibility(View.VISIBLE);
            binding.header.statusText.setText(orderItem.getOrderInfo().getStatusText());
        }
        binding.priceView.setPrice(orderItem.getOrderInfo().getPrice());

        ImageLoader.Builder productLoader = ImageLoader.builder(itemView);
        productLoader.setUrl(orderItem.getProductInfo().getImage().getUrl());
        productLoader.keepPlaceholder();
        productLoader.into(binding.productImage);
        // New listeners are made on every bind rather than once, so the position they carry
        // matches the item now shown in a reused row.
        binding.primaryButton.setOnClickListener(new PrimaryClickListener(this, presenter, position));
        // The label depends on both state and sub-state, as mapped by
        // OrderActionLabels.getBuyerActionText.
        binding.actionButton.setText(OrderActionLabels.getBuyerActionText(orderItem.getOrderInfo().getState(), orderItem.getOrderInfo().getSubState()));
        binding.actionButton.setOnClickListener(new SecondaryClickListener(this, presenter, position));
        binding.itemLayout.setOnClickListener(new TertiaryClickListener(this, presenter, position));
    }
}
