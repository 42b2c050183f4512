/*
 * Holds label_fragment's views as final fields that the constructor sets once. getRoot returns the
 * ConstraintLayout passed in as rootView, which is the view to return as the fragment's view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.live.widget.NestedScrollableHost;
import com.live.widget.ViewPagerNoPreLoad;

/**
 * Views of label_fragment: the label tab strip (inside its NestedScrollableHost), the edit-label
 * icon beside it and the pager of recommend pages.
 */
public class LabelFragmentBinding {
    public final ConstraintLayout rootView;
    public final ImageView editLabel;
    public final NestedScrollableHost host;
    public final TabLayout tabLayout;
    public final ViewPagerNoPreLoad viewPager;

    /**
     * Each argument is stored as given; no view is looked up or checked here, so a null argument
     * stays null.
     */
    public LabelFragmentBinding(ConstraintLayout rootView, ImageView editLabel, NestedScrollableHost host, TabLayout tabLayout, ViewPagerNoPreLoad viewPager) {
        this.rootView = rootView;
        this.editLabel = editLabel;
        this.host = host;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public View getRoot() {
        return rootView;
    }
}
