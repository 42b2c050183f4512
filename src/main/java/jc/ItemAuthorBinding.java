/*
 * Holds the views of the seller row, each stored once through the constructor in parameter order
 * and exposed as a public final field; getRoot returns the row's root layout.
 */
package jc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.live.widget.RoundImageView;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.AdaptiveImageView;

/** Views of the seller row of the product detail list (item_detail_author). */
public class ItemAuthorBinding {
    public final ConstraintLayout rootView;
    public final AdaptiveImageView avatar;
    public final AdaptiveImageView cover;
    public final ImageView icon;
    public final VariedFrameLayout avatarFrame;
    public final VariedTextView nickname;
    public final RoundImageView firstImage;
    public final RoundImageView secondImage;
    public final RoundImageView thirdImage;
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all of its referenced
     * views together.
     */
    public final Group contactGroup;
    public final TextView signature;
    public final VariedTextView stats;
    public final VariedConstraintLayout firstLayout;
    public final VariedConstraintLayout secondLayout;

    /**
     * Arguments are stored unchanged and unchecked, so a null passed in stays null in its field.
     */
    public ItemAuthorBinding(ConstraintLayout rootView, AdaptiveImageView avatar, AdaptiveImageView cover, ImageView icon,
                             VariedFrameLayout avatarFrame, VariedTextView nickname, RoundImageView firstImage,
                             RoundImageView secondImage, RoundImageView thirdImage, Group contactGroup,
                             TextView signature, VariedTextView stats, VariedConstraintLayout firstLayout,
                             VariedConstraintLayout secondLayout) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.cover = cover;
        this.icon = icon;
        this.avatarFrame = avatarFrame;
        this.nickname = nickname;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.contactGroup = contactGroup;
        this.signature = signature;
        this.stats = stats;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    /**
     * Returns rootView, the ConstraintLayout at the top of the row.
     */
    public View getRoot() {
        return rootView;
    }
}
