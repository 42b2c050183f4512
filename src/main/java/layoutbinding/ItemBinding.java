/*
 * Adapts FragmentStore's generic slots (primary, active, secondary, extra) to three row layouts.
 * Each static bind method calls a FragmentStore binder and then rebuilds an ItemBinding, casting
 * each slot to the view type that layout holds. The three constructors differ only in their slot
 * types, so each layout's views can be passed through.
 */
package layoutbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.widget.VariedTextView;

import app.fragment.FragmentStore;

/**
 * The item layouts the About and Checkout screens include, bound through FragmentStore's binders:
 * the title include (kind 5), a setting row (kind 9: icon, text, title in extra) and a payment row
 * (kind 7: icon in active, name in secondary, check mark in extra).
 */
public class ItemBinding extends FragmentStore {

    public ItemBinding(ConstraintLayout rootView, TextView titleView, ImageView iconView, VariedTextView labelView) {
        super(rootView, titleView, iconView, labelView);
    }

    public ItemBinding(ConstraintLayout rootView, ImageView ivDown, TextView tvDownTips, ImageView ivUp) {
        super(rootView, ivDown, tvDownTips, ivUp);
    }

    public ItemBinding(ConstraintLayout rootView, ImageView ivDown, TextView tvDownTips, TextView ivUp) {
        super(rootView, ivDown, tvDownTips, ivUp);
    }

    /** The title include (actionRootView): actionTitle, back, rightButton. */
    public static ItemBinding bindHeader(View rootView) {
        // A slot that holds a view of another type makes the casts below throw ClassCastException.
        FragmentStore store = bindTitleLabel(rootView);
        return new ItemBinding((ConstraintLayout) store.primary, (TextView) store.active,
                (ImageView) store.secondary, (VariedTextView) store.extra);
    }

    /** A setting row: icon, subtitle, and its title in {@link #extra}. */
    public static ItemBinding bindSettingItem(View rootView) {
        // Here active holds an ImageView and extra a TextView, the reverse of the header's order.
        FragmentStore store = bindIconTitles(rootView);
        return new ItemBinding((ConstraintLayout) store.primary, (ImageView) store.active,
                (TextView) store.secondary, (TextView) store.extra);
    }

    /** A payment row: icon in {@link #active}, name in {@link #secondary}, check mark in {@link #extra}. */
    public static ItemBinding bindPayItem(View rootView) {
        // Same slot order as a setting row, except that extra is an ImageView.
        FragmentStore store = bindIconTitle(rootView);
        return new ItemBinding((ConstraintLayout) store.primary, (ImageView) store.active,
                (TextView) store.secondary, (ImageView) store.extra);
    }
}
