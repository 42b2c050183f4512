/*
 * Switches a tab's text colour as the selection changes: dark for the selected tab, light grey for
 * the others.
 */
package app.show.callbacks;

import android.graphics.Color;

import com.google.android.material.tabs.TabLayout;
import com.live.widget.VariedTextView;
import com.product.show.ui.activity.MeHomeActivity;

/**
 * Colours the tab's custom view; it must be a VariedTextView, which MeHomeTabConfigurator always puts
 * there.
 */
public class MeHomeTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public MeHomeTabSelectedListener(MeHomeActivity meHomeActivity) {

    }

    /**
     * Reselecting a tab changes nothing, so the tab keeps its dark colour.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((VariedTextView) tab.getCustomView()).setTextColor(Color.parseColor("#101010"));
    }

    /**
     * The lighter colour is restored when a tab loses selection.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((VariedTextView) tab.getCustomView()).setTextColor(Color.parseColor("#B7B7B7"));
    }
}
