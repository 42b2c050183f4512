/*
 * Binds an order row's views. bind takes the inflated row and treats it as the root layout, builds
 * the shop header binding from the included header view, and looks up the remaining views by id.
 * The resulting object holds them as final fields for the view holder to fill.
 */
package app.databinding.order;

import android.view.View;
import android.widget.TextView;

import com.live.widget.RoundImageView;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.R;
import com.product.show.widget_view.PriceView;

import app.databinding.shop.ShopHeaderBinding;

/**
 * View binding of item_order (OrderViewHolder): the shop header, the product, the price, the
 * 详情 (primary) and status action buttons.
 */
public final class ItemOrderBinding {
    public final VariedConstraintLayout itemLayout;
    public final ShopHeaderBinding header;
    public final TextView productName;
    public final PriceView priceView;
    public final RoundImageView productImage;
    public final VariedTextView primaryButton;
    public final VariedTextView actionButton;

    public ItemOrderBinding(VariedConstraintLayout itemLayout, ShopHeaderBinding header, TextView productName,
                            PriceView priceView, RoundImageView productImage, VariedTextView primaryButton,
                            VariedTextView actionButton) {
        this.itemLayout = itemLayout;
        this.header = header;
        this.productName = productName;
        this.priceView = priceView;
        this.productImage = productImage;
        this.primaryButton = primaryButton;
        this.actionButton = actionButton;
    }

    public static ItemOrderBinding bind(View root) {
        // Views are found with findViewById and not checked, so a missing id leaves that field
        // null instead of failing here. The header is the exception: if it is missing,
        // ShopHeaderBinding.bind throws NullPointerException. The root must be a
        // VariedConstraintLayout, or the cast throws ClassCastException.
        return new ItemOrderBinding((VariedConstraintLayout) root,
                ShopHeaderBinding.bind(root.findViewById(R.id.header)), root.findViewById(R.id.productName),
                root.findViewById(R.id.priceView), root.findViewById(R.id.productImage),
                root.findViewById(R.id.primaryButton), root.findViewById(R.id.actionButton));
    }

    public VariedConstraintLayout getRoot() {
        return itemLayout;
    }
}
