/*
 * Backs a ViewPager2 with three pages, each a fresh ProductListFragment whose arguments carry a
 * pageId string picked from the page position.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.productlist.ProductListFragment;

/**
 * 用于管理ProductListFragment
 */
public class PageFragmentAdapter extends FragmentStateAdapter {
    public PageFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Maps position to pageId, so 0 gives "0", 1 gives "1" and 2 gives "3"; any other position
     * would get an empty Bundle, but getItemCount keeps positions within 0 to 2.
     */
    @Override
    public Fragment createFragment(int position) {
        Fragment newFragment = new ProductListFragment();
        Bundle args = new Bundle();
        if (position == 0) {
            args.putString("pageId", "0");
        }
        if (position == 1) {
            args.putString("pageId", "1");
        }
        if (position == 2) {
            args.putString("pageId", "3");
        }
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
