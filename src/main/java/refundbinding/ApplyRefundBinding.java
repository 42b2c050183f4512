/*
 * Holds direct references to every view of the refund-request screen, so the activity reads them
 * as fields instead of looking them up by id. All references arrive through the constructor and
 * are final, so one binding always describes one view tree. The title bar comes as its own nested
 * binding. getRoot returns the outermost ConstraintLayout, the top of that tree.
 */
package refundbinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.widget.RoundImageView;
import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.PriceView;

import binding.ViewBinding;
import titlebinding.TitleLayoutBinding;

/**
 * View binding of activity_apply_refund (ApplyRefundActivity): the product, the refund amount, the
 * reason input, the evidence image grid and the submit button.
 */
public final class ApplyRefundBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A separate binding for the title bar; its views are reached through it rather than through
     * fields here.
     */
    public final TitleLayoutBinding titleBinding;
    public final ConstraintLayout contentLayout;
    public final EditText reasonInput;
    public final VariedFrameLayout inputFrame;
    public final PriceView refundPriceView;
    public final PriceView productPriceView;
    public final TextView priceLabel;
    public final RoundImageView productImage;
    public final PriceView totalPriceView;
    public final TextView totalLabel;
    public final RecyclerView imageList;
    public final CardView imageCard;
    public final VariedTextView submitButton;
    public final TextView labelView;
    public final TextView hintView;
    public final TextView tipView;
    public final TextView productTitle;
    public final TextView titleText;

    /**
     * The arguments are positional, and many share a type: two ConstraintLayouts, three PriceViews
     * and seven TextViews. Swapped arguments of the same type compile without error and bind the
     * wrong view, so every call site must keep exactly this order.
     */
    public ApplyRefundBinding(ConstraintLayout root, TitleLayoutBinding titleBinding, ConstraintLayout contentLayout,
                              EditText reasonInput, VariedFrameLayout inputFrame, PriceView refundPriceView,
                              PriceView productPriceView, TextView priceLabel, RoundImageView productImage,
                              PriceView totalPriceView, TextView totalLabel, RecyclerView imageList, CardView imageCard,
                              VariedTextView submitButton, TextView labelView, TextView hintView, TextView tipView,
                              TextView productTitle, TextView titleText) {
        this.root = root;
        this.titleBinding = titleBinding;
        this.contentLayout = contentLayout;
        this.reasonInput = reasonInput;
        this.inputFrame = inputFrame;
        this.refundPriceView = refundPriceView;
        this.productPriceView = productPriceView;
        this.priceLabel = priceLabel;
        this.productImage = productImage;
        this.totalPriceView = totalPriceView;
        this.totalLabel = totalLabel;
        this.imageList = imageList;
        this.imageCard = imageCard;
        this.submitButton = submitButton;
        this.labelView = labelView;
        this.hintView = hintView;
        this.tipView = tipView;
        this.productTitle = productTitle;
        this.titleText = titleText;
    }

    /**
     * Returns the same root that was given to the constructor, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
