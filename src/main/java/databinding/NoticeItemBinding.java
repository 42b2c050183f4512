/*
 * Holds the views of a notice row: an action button, a round avatar, and the name, date and
 * content texts, under the root layout that getRoot returns.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.widget.RoundImageView;
import com.live.widget.VariedTextView;

/** View binding of a notice row (layout item_user_notice): action button, avatar, name, time, content. */
public class NoticeItemBinding {
    public final ConstraintLayout root;
    public final VariedTextView actionView;
    public final RoundImageView avatarView;
    public final TextView nameView;
    public final TextView dateView;
    public final TextView contentView;

    /**
     * All six views are required, in this order, and the fields are final, so one binding serves a
     * row for as long as its root view lives.
     */
    public NoticeItemBinding(ConstraintLayout root, VariedTextView actionView, RoundImageView avatarView,
                             TextView nameView, TextView dateView, TextView contentView) {
        this.root = root;
        this.actionView = actionView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.contentView = contentView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
