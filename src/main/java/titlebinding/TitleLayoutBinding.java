/*
 * Holds the four views of the title bar layout, each found once by id. inflate creates the layout,
 * and bind checks that the back, title and right button views exist and casts the root to
 * ConstraintLayout, so later code can use the fields without null checks.
 */
package titlebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.product.show.R;

/**
 * Views of the title bar layout (title_layout), which screens include as actionRootView.
 */
public final class TitleLayoutBinding {
    public final ConstraintLayout rootView;
    public final ImageView back;
    public final TextView actionTitle;
    public final TextView rightButton;

    public TitleLayoutBinding(ConstraintLayout rootView, ImageView back, TextView actionTitle, TextView rightButton) {
        this.rootView = rootView;
        this.back = back;
        this.actionTitle = actionTitle;
        this.rightButton = rightButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater, so the call returns the layout's own root rather than
        // parent, which bind needs; parent still supplies layout params.
        View view = inflater.inflate(R.layout.title_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first view missing from rootView.
     */
    public static TitleLayoutBinding bind(View rootView) {
        // id follows each lookup, so after a miss it holds the id of the first view not found.
        int id = R.id.back;
        ImageView back = rootView.findViewById(id);
        if (back != null) {
            id = R.id.actionTitle;
            TextView actionTitle = rootView.findViewById(id);
            if (actionTitle != null) {
                id = R.id.rightButton;
                TextView rightButton = rootView.findViewById(id);
                if (rightButton != null) {
                    return new TitleLayoutBinding((ConstraintLayout) rootView, back, actionTitle, rightButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
