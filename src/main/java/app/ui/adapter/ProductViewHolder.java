package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import app.databinding.order.ItemOrderBinding;
import app.databinding.shop.ShopHeaderBinding;
import app.feed.adapter.BaseHolder;
import app.market.OrderPage;
import app.order.OrderListPresenter;
import app.order.ui.OrderActionLabels;
import app.pay.StringUtils;

import com.live.widget.RoundImageView;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.PriceView;

import productimage.ImageLoader;

public class ProductViewHolder extends BaseHolder {

    public ItemOrderBinding binding;

    /**
     * The binding is created once per item view and reused on every `bind`.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
        binding = ItemOrderBinding.bind(itemView);
    }

    @Override
    public void bind(Object item, Object handel, int position) {
        OrderPage.OrderItem orderItem = (OrderPage.OrderItem) item;
        OrderListPresenter presenter = (OrderListPresenter) handel;
        ImageLoader.Builder avatarLoader = ImageLoader.builder(itemView);
        avatarLoader.setUrl(orderItem.getOrderInfo().getShop().getAvatar().getUrl());
        avatarLoader.keepPlaceholder();
        avatarLoader.into((RoundImageView) ((ShopHeaderBinding) binding.header).avatar);
        ((TextView) ((ShopHeaderBinding) binding.header).shopName).setText(orderItem.getOrderInfo().getShop().getName());
        ((TextView) binding.productName).setText(orderItem.getProductInfo().getName());
        // Visibility is set in both branches so a reused row never keeps the previous row's status
        // state.
        if (StringUtils.isEmpty(orderItem.getOrderInfo().getStatusText())) {
            ((TextView) ((ShopHeaderBinding) binding.header).statusText).setVisibility(View.GONE);
        }
        else {
            ((TextView) ((ShopHeaderBinding) binding.header).statusText).setVisibility(View.VISIBLE);
            ((TextView) ((ShopHeaderBinding) binding.header).statusText).setText(orderItem.getOrderInfo().getStatusText());
        }
        ((PriceView) binding.priceView).setPrice(orderItem.getOrderInfo().getPrice());

        ImageLoader.Builder productLoader = ImageLoader.builder(itemView);
        productLoader.setUrl(orderItem.getProductInfo().getImage().getUrl());
        productLoader.keepPlaceholder();
        productLoader.into((RoundImageView) binding.productImage);
        ((VariedTextView) binding.primaryButton).setOnClickListener(new PrimaryClickListener(this, presenter, position));
        ((VariedTextView) binding.actionButton).setText(OrderActionLabels.getBuyerActionText(orderItem.getOrderInfo().getState(), orderItem.getOrderInfo().getSubState()));
        ((VariedTextView) binding.actionButton).setOnClickListener(new SecondaryClickListener(this, presenter, position));
        ((VariedConstraintLayout) binding.itemLayout).setOnClickListener(new TertiaryClickListener(this, presenter, position));
    }
}
