/*
 * Feeds ViewPager2 six pages of seller orders. Each call builds a SellerOrderFragment and stores
 * the position, 0 to 5, under pageId, so position 2 is the third tab.
 */
package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.order.SellerOrderFragment;

/**
 * The six pages of the sold-order list (全部, 待付款, 待发货, 待收货, 完成, 售后). Each page is a
 * SellerOrderFragment whose int argument "pageId" is its position, sent as the list's tab.
 */
public class OrderPagerAdapter extends FragmentStateAdapter {

    public static final int PAGE_COUNT = 6;

    public OrderPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter expects a new instance on every call, so no fragment is cached
        // here.
        SellerOrderFragment fragment = new SellerOrderFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("pageId", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
