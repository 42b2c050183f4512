/*
 * Holds the views of one comment row, stored once in the constructor and exposed as final fields,
 * with the row's root returned by getRoot.
 */
package jc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.product.show.widget_view.AdaptiveImageView;

/** Views of a comment row of the product detail list (item_detail_comment, the comment sheet's row layout). */
public class ItemCommentBinding {
    public final ConstraintLayout rootView;
    public final AdaptiveImageView avatar;
    /** The indent shown before a reply. */
    public final FrameLayout replyIndent;
    public final TextView content;
    /** "more replies", on the last loaded reply of a thread. */
    public final TextView showMore;
    public final TextView userName;
    public final TextView time;

    /**
     * Each view argument is stored unchanged in the field of the same name.
     */
    public ItemCommentBinding(ConstraintLayout rootView, AdaptiveImageView avatar, FrameLayout replyIndent, TextView content,
                              TextView showMore, TextView userName, TextView time, int unused) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.replyIndent = replyIndent;
        this.content = content;
        this.showMore = showMore;
        this.userName = userName;
        this.time = time;
    }

    public View getRoot() {
        return rootView;
    }
}
