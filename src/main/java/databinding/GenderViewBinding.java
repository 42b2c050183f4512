/*
 * Holds the views of the gender badge layout under the root ConstraintLayout that getRoot returns:
 * the text label, its varied background layout, the icon and a linear container.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.widget.VariedConstraintLayout;

import binding.ViewBinding;

/** View binding of layout_room_view (GenderView): gender, gender_back, gender_bgRight, gender_img. */
public final class GenderViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView labelView;
    public final VariedConstraintLayout backgroundView;
    public final ImageView iconView;
    public final LinearLayout container;

    /**
     * Views are stored as passed with no checks, so callers must supply them in the order of this
     * parameter list.
     */
    public GenderViewBinding(ConstraintLayout root, TextView labelView, VariedConstraintLayout backgroundView,
                             ImageView iconView, LinearLayout container) {
        this.root = root;
        this.labelView = labelView;
        this.backgroundView = backgroundView;
        this.iconView = iconView;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
