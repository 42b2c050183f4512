/*
 * Holds the product detail page's views as final fields that the constructor fills once, so
 * callers reach each view by name instead of looking it up. No argument is checked, so a null
 * passed in stays null in its field. getRoot returns the top ConstraintLayout, which is the view
 * to set as the screen's content.
 */
package activitybinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import itembinding.ActionItemBinding;
import titlebinding.TitleLayoutBinding;

/** Views of the product detail page (activity_product_details). */
public class ProductDetailsBinding {
    public final ConstraintLayout rootView;
    /**
     * A binding of the included title layout rather than a single view, so the title's own views
     * are reached through it.
     */
    public final TitleLayoutBinding title;
    /** The bottom bar, hidden from the product's owner. */
    public final VariedConstraintLayout bottomBar;
    /**
     * The collect and message entries are ActionItemBinding objects, not plain views, so their
     * inner views are reached through those bindings.
     */
    public final ActionItemBinding collectButton;
    public final ActionItemBinding messageButton;
    public final ImageView likeButton;
    public final RecyclerView commentList;
    public final SmartRefreshLayout refreshLayout;
    public final VariedTextView chatButton;
    public final VariedTextView commentInput;

    public ProductDetailsBinding(ConstraintLayout rootView, TitleLayoutBinding title, VariedConstraintLayout bottomBar,
                                 ActionItemBinding collectButton, ActionItemBinding messageButton, ImageView likeButton,
                                 RecyclerView commentList, SmartRefreshLayout refreshLayout, VariedTextView chatButton,
                                 VariedTextView commentInput) {
        this.rootView = rootView;
        this.title = title;
        this.bottomBar = bottomBar;
        this.collectButton = collectButton;
        this.messageButton = messageButton;
        this.likeButton = likeButton;
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
        this.chatButton = chatButton;
        this.commentInput = commentInput;
    }

    /**
     * Returns the same ConstraintLayout that was passed in as rootView, typed as View.
     */
    public View getRoot() {
        return rootView;
    }
}
