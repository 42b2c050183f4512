/*
 * Pairs a root ViewGroup with one child view and can build itself by inflating the picker layout.
 * inflatePickView inflates with no parent, looks up the labelPick child, and fails at once with
 * the resource name when that child is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.product.show.R;

/**
 * The app's two-slot view binding: a root view and one child view.
 * {@link #inflatePickView(LayoutInflater)} inflates the label/topic picker layout, whose child is its
 * FlexboxLayout container.
 */
public final class ChildViewBinding implements ViewBinding {
    public final ViewGroup root;
    /** The bound child view. */
    public final View child;
    /** The same child, under the name the picker click listeners use. */
    public final View container;

    public ChildViewBinding(ViewGroup root, View child) {
        this.root = root;
        this.child = child;
        this.container = child;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    /** Inflates layout_pick_view (root with the FlexboxLayout labelPick). */
    public static ChildViewBinding inflatePickView(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params from the XML are not applied and
        // the caller attaches the root itself.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_pick_view, null, false);
        View container = root.findViewById(R.id.labelPick);
        // Failing here names the missing id instead of leaving a null child to fail later.
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.labelPick)));
        }
        return new ChildViewBinding(root, container);
    }
}
