/*
 * Holds the views of one comment row so a holder can fill them without repeated lookups. getRoot
 * returns the row's root view for the ViewBinding contract.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import com.product.show.widget_view.AdaptiveImageView;

/**
 * Views of one appraisal comment row (item_appraisal), bound by ItemInfoHolder.
 */
public final class ItemInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AdaptiveImageView imageView;
    public final TextView contentView;
    public final TextView nicknameView;
    public final TextView replyView;
    public final TextView timeView;

    /**
     * The parameters are named after the layout's views but stored under other field names: avatar
     * goes to imageView and timeLocation to timeView. Callers passing arguments positionally must
     * keep this order.
     */
    public ItemInfoBinding(ConstraintLayout rootView, AdaptiveImageView avatar, TextView content, TextView nickname, TextView reply, TextView timeLocation) {
        this.rootView = rootView;
        this.imageView = avatar;
        this.contentView = content;
        this.nicknameView = nickname;
        this.replyView = reply;
        this.timeView = timeLocation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
