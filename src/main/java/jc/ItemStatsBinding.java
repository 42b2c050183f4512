/*
 * Holds the stats row's root, its text and its icon, set once through the constructor; getRoot
 * hands back the root for the list to display.
 */
package jc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the views/likes/wants row of the product detail list (item_detail_stats). */
public class ItemStatsBinding {
    public final ConstraintLayout rootView;
    public final TextView content;
    public final ImageView icon;

    public ItemStatsBinding(ConstraintLayout rootView, TextView content, ImageView icon) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
    }

    public View getRoot() {
        return rootView;
    }
}
