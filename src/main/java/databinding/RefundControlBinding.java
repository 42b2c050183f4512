/*
 * Holds the views of the refund handling screen as final fields, set once in the constructor and
 * returned through getRoot. Three PriceView fields cover separate amounts: a general priceView,
 * the product's price and the refund amount, and the last two each come with their own label text.
 * The title bar is a HeaderBinding include, so its inner views are reached through that binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.live.widget.RoundImageView;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.PriceView;

import binding.ViewBinding;
import layoutbinding.HeaderBinding;

/**
 * View binding of activity_refund_control (RefundControlActivity): the refund's status, countdown,
 * process and note, the product, the refund's time/id/reason, the negotiation entry and the two
 * action buttons.
 */
public final class RefundControlBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The two action buttons are separate fields, actionButton and rejectButton, so each can be
     * shown, hidden or relabelled on its own.
     */
    public final VariedTextView actionButton;
    public final HeaderBinding header;
    public final ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout Guideline: it draws nothing and only positions other views.
     */
    public final Guideline guideline;
    /**
     * The negotiation entry is a VariedConstraintLayout, a container rather than a single button.
     */
    public final VariedConstraintLayout negotiationEntry;
    public final ImageView icon;
    public final VariedTextView rejectButton;
    public final PriceView priceView;
    public final PriceView productPriceView;
    public final TextView productPriceLabel;
    public final RoundImageView productImage;
    public final TextView productName;
    public final PriceView refundPriceView;
    public final TextView refundPriceLabel;
    public final TextView refundInfo;
    /**
     * countDown is a plain TextView, so whatever drives the countdown must update its text itself.
     */
    public final TextView countDown;
    public final TextView processDesc;
    public final TextView statusDesc;
    public final TextView introduce;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Twenty-two views are passed by position, and several share a type (PriceView, TextView).
     * Swapping two arguments of the same type would compile and silently bind the wrong views.
     */
    public RefundControlBinding(ConstraintLayout root, VariedTextView actionButton, HeaderBinding header,
                                ConstraintLayout contentLayout, Guideline guideline,
                                VariedConstraintLayout negotiationEntry, ImageView icon, VariedTextView rejectButton,
                                PriceView priceView, PriceView productPriceView, TextView productPriceLabel,
                                RoundImageView productImage, TextView productName, PriceView refundPriceView,
                                TextView refundPriceLabel, TextView refundInfo, TextView countDown,
                                TextView processDesc, TextView statusDesc, TextView introduce, View topDivider,
                                View bottomDivider) {
        this.root = root;
        this.actionButton = actionButton;
        this.header = header;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.negotiationEntry = negotiationEntry;
        this.icon = icon;
        this.rejectButton = rejectButton;
        this.priceView = priceView;
        this.productPriceView = productPriceView;
        this.productPriceLabel = productPriceLabel;
        this.productImage = productImage;
        this.productName = productName;
        this.refundPriceView = refundPriceView;
        this.refundPriceLabel = refundPriceLabel;
        this.refundInfo = refundInfo;
        this.countDown = countDown;
        this.processDesc = processDesc;
        this.statusDesc = statusDesc;
        this.introduce = introduce;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
