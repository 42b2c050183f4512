package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.product.show.R;

import binding.OaidProvider;

/**
 * The app's two-slot view binding (not an appcompat class): a root view and one child view.
 * {@link #q(LayoutInflater)} inflates the label/topic picker layout, whose child is its
 * FlexboxLayout container.
 */
public final class m_2 implements OaidProvider {
    public final ViewGroup root;
    /** The bound child view. */
    public final View d_4;
    /** The same child, under the name the picker click listeners use. */
    public final View container;

    public m_2(ViewGroup root, View child) {
        this.root = root;
        this.d_4 = child;
        this.container = child;
    }

    /** The root view (getRoot). */
    public ViewGroup o() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates layout_pick_view (root with the FlexboxLayout labelPick). */
    public static m_2 q(LayoutInflater inflater) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_pick_view, null, false);
        View container = root.findViewById(R.id.labelPick);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.labelPick)));
        }
        return new m_2(root, container);
    }
}
