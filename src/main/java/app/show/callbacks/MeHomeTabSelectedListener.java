package app.show.callbacks;

import android.graphics.Color;

import com.google.android.material.tabs.TabLayout;
import com.live.widget.VariedTextView;
import com.product.show.ui.activity.MeHomeActivity;

/**
 * Colours the view in tab.e; it must be a VariedTextView, which MeHomeTabConfigurator always puts
 * there.
 */
public class MeHomeTabSelectedListener implements TabLayout.d_2 {

    public MeHomeTabSelectedListener(MeHomeActivity meHomeActivity) {

    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {
        ((VariedTextView) tab.e).setTextColor(Color.parseColor("#101010"));
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        ((VariedTextView) tab.e).setTextColor(Color.parseColor("#B7B7B7"));
    }
}
