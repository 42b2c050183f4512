/*
 * Supplies ViewPager2 with a fixed six pages and creates an OrderListFragment for each position on
 * demand. The position itself, 0 to 5, is passed as the fragment's pageId argument.
 */
package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.order.OrderListFragment;

/**
 * The six pages of 购买订单 (全部, 待付款, 待发货, 待收货, 完成, 售后): one OrderListFragment per tab,
 * its tab number in the "pageId" argument.
 */
public class BoughtOrderPagerAdapter extends FragmentStateAdapter {

    /**
     * ViewPager2 asks createFragment only for positions 0 to PAGE_COUNT - 1.
     */
    public static final int PAGE_COUNT = 6;

    public BoughtOrderPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("pageId", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
