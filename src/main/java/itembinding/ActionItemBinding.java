/*
 * Looks up the icon and label views inside an inflated action item and wraps them together with
 * its root.
 */
package itembinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** One action of the product page's bottom bar (item_detail_action): its icon and label. */
public class ActionItemBinding {
    public final View rootView;
    public final ImageView icon;
    public final TextView label;

    public ActionItemBinding(View rootView, ImageView icon, TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    public static ActionItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception names the first view that was not
        // found.
        int id = com.product.show.R.id.icon;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = com.product.show.R.id.name;
            TextView label = rootView.findViewById(id);
            if (label != null) {
                return new ActionItemBinding(rootView, icon, label);
            }
        }
        // Thrown when either view is missing, carrying the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public View getRoot() {
        return rootView;
    }
}
