/*
 * Holds the checkout screen's views: an included title, three payment rows as ItemBinding, the
 * price display, the pay button and its containers. Each pay row is exposed under two names, and
 * the second set are aliases for the very same binding objects, so a change made through one name
 * shows through the other.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.PriceView;

import binding.ViewBinding;
import layoutbinding.ItemBinding;

/**
 * View binding of activity_checkout (CheckoutActivity): the title include, the three pay rows
 * (wallet, WeChat, Alipay), the amount and the pay button. CheckoutBadgeCallback reads the pay rows
 * as otherPayOption (wallet), wechatPayOption and alipayOption.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ItemBinding header;
    public final ItemBinding alipayItem;
    public final VariedTextView payButton;
    public final LinearLayout payLayout;
    public final PriceView priceView;
    public final VariedConstraintLayout contentLayout;
    public final ItemBinding walletItem;
    public final ItemBinding wechatItem;
    /**
     * These three are aliases assigned in the constructor, not separate views.
     */
    public final ItemBinding otherPayOption;
    public final ItemBinding wechatPayOption;
    public final ItemBinding alipayOption;

    public ActivityCheckoutBinding(ConstraintLayout root, ItemBinding header, ItemBinding alipayItem,
                                   VariedTextView payButton, LinearLayout payLayout, PriceView priceView,
                                   VariedConstraintLayout contentLayout, ItemBinding walletItem,
                                   ItemBinding wechatItem) {
        this.root = root;
        this.header = header;
        this.alipayItem = alipayItem;
        this.payButton = payButton;
        this.payLayout = payLayout;
        this.priceView = priceView;
        this.contentLayout = contentLayout;
        this.walletItem = walletItem;
        this.wechatItem = wechatItem;
        // The aliases are copied from the constructor arguments. walletItem and otherPayOption are
        // therefore always the same reference, as are wechatItem with wechatPayOption and
        // alipayItem with alipayOption.
        this.otherPayOption = walletItem;
        this.wechatPayOption = wechatItem;
        this.alipayOption = alipayItem;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
