/*
 * Holds views of a product preview row that have already been found, as final fields. It does no
 * lookup itself, so whoever constructs it must pass views taken from the same inflated layout.
 */
package binding;

import android.widget.TextView;

import com.live.widget.RoundImageView;
import com.live.widget.VariedConstraintLayout;
import com.product.show.widget_view.AdaptiveImageView;
import com.product.show.widget_view.PriceView;

/**
 * Views of item_product_preview: seller avatar and name, price, cover, title and the wants count.
 */
public class ProductPreviewBinding {
    public final VariedConstraintLayout rootView;
    public final RoundImageView avatarView;
    public final TextView nameView;
    public final PriceView priceView;
    public final AdaptiveImageView coverView;
    public final TextView titleView;
    public final TextView favView;

    public ProductPreviewBinding(VariedConstraintLayout rootView, RoundImageView avatarView, TextView nameView, PriceView priceView, AdaptiveImageView coverView, TextView titleView, TextView favView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.coverView = coverView;
        this.titleView = titleView;
        this.favView = favView;
    }
}
