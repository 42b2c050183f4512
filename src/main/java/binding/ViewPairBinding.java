/*
 * Keeps a root view with two child views typed as Object, so readers cast each child to the type
 * their layout holds. bindStatTab finds both children by id in order and returns a binding only
 * when both exist.
 */
package binding;

import android.view.View;

/**
 * A three-slot view binding: the root view and two child views. A stat tab item binds its count
 * text as first and its label as second; a list page binds its list as first and its refresh
 * layout as second.
 */
public class ViewPairBinding {
    public final View root;
    public final Object first;
    public final Object second;

    public ViewPairBinding(View root, Object first, Object second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }

    /** The root view. */
    public View getRoot() {
        return root;
    }

    /**
     * Binds a stat tab item: its count text (id number) and label (id numberTitle). A missing
     * view throws with its resource name, as the other bindings do.
     */
    public static ViewPairBinding bindStatTab(View view) {
        // id always names the view looked up last, so the exception reports the first view that is
        // missing.
        int id = com.product.show.R.id.number;
        View count = view.findViewById(id);
        if (count != null) {
            id = com.product.show.R.id.numberTitle;
            View label = view.findViewById(id);
            if (label != null) {
                return new ViewPairBinding(view, count, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
