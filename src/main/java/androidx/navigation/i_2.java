package androidx.navigation;

import android.view.View;

/**
 * A three-slot view binding (a project class R8 placed in this package, not part of navigation):
 * the root view and two child views. A stat tab item binds its count text as d_4 and its label as
 * e; a list page binds its list as d_4 and its refresh layout as e.
 */
public class i_2 {
    public final View root;
    public final Object d_4;
    public final Object e;

    public i_2(View root, Object d_4, Object e) {
        this.root = root;
        this.d_4 = d_4;
        this.e = e;
    }

    /** The root view. */
    public View h() {
        return root;
    }

    /**
     * Binds a stat tab item: its count text (id number) and label (id numberTitle). A missing
     * view throws with its resource name, as the other bindings do.
     */
    public static i_2 c(View view) {
        int id = com.product.show.R.id.number;
        View count = view.findViewById(id);
        if (count != null) {
            id = com.product.show.R.id.numberTitle;
            View label = view.findViewById(id);
            if (label != null) {
                return new i_2(view, count, label);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
