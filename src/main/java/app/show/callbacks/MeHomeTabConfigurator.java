/*
 * Gives each tab on the profile screen a custom text view inflated from the tab item layout. Its
 * title comes from one of two title arrays, chosen by the static MeHomeActivity.tabMode.
 */
package app.show.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.product.show.ui.activity.MeHomeActivity;

import databinding.ItemTabTextBinding;

public class MeHomeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MeHomeActivity activity;

    public MeHomeTabConfigurator(MeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // tabMode 0 uses tabTitles and any other value uses altTabTitles. The position indexes
        // that array, so it needs an entry for every tab or the lookup throws.
        if (MeHomeActivity.tabMode == 0) {
            // The item is inflated against the tab layout for its layout params but not attached
            // to it; setCustomView attaches it to the tab.
            ItemTabTextBinding viewBinding = ItemTabTextBinding.inflate(activity.getLayoutInflater(), (TabLayout) activity.binding.tabLayout, false);
            viewBinding.getRoot().setText(activity.tabTitles[position]);
            tab.setCustomView(viewBinding.getRoot());
        } else {
            ItemTabTextBinding viewBinding = ItemTabTextBinding.inflate(activity.getLayoutInflater(), (TabLayout) activity.binding.tabLayout, false);
            viewBinding.getRoot().setText(activity.altTabTitles[position]);
            tab.setCustomView(viewBinding.getRoot());
        }
    }
}
