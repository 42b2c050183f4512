/*
 * Holds the views of one comment-sheet row: the avatar image, nickname, time and text, the reply
 * indent and the load-more action. The class has no getRoot, so callers read rootView directly.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.product.show.widget_view.AdaptiveImageView;

/** Views of one row of the comment sheet (item_moment_comment). */
public class MomentBinding {
    public final ConstraintLayout rootView;
    public final AdaptiveImageView image;
    /** The indent shown before a reply. */
    public final FrameLayout badgeLayout;
    public final TextView contentView;
    /** "load more replies", shown on the last loaded reply of a thread. */
    public final TextView actionButton;
    public final TextView nicknameView;
    public final TextView timeView;

    /**
     * The fields are final and set only here, so a recycled row always keeps the same view
     * objects.
     */
    public MomentBinding(ConstraintLayout rootView, AdaptiveImageView image, FrameLayout badgeLayout, TextView contentView,
                         TextView actionButton, TextView nicknameView, TextView timeView, int unused) {
        this.rootView = rootView;
        this.image = image;
        this.badgeLayout = badgeLayout;
        this.contentView = contentView;
        this.actionButton = actionButton;
        this.nicknameView = nicknameView;
        this.timeView = timeView;
    }
}
