/*
 * Shows the seller's order list as tabs over a ViewPager2 with six fixed titles, opening on the
 * tab index passed in the intent extra "index" (0 when absent).
 */
package com.product.show.ui.product_and_order_management.order_management.sell;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import base.BaseActivity;
import pager.OrderPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.product.show.R;

import titlebar.TitleBar;

public class MySellOrderListActivity extends BaseActivity {

    public final String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "完成", "售后"};
    public int initialTab = 0;
    public TabLayoutMediator tabMediator;
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        initialTab = intent.getIntExtra("index", 0); // 初始选中的标签页

        setContentView(R.layout.activity_my_sell_order);
        TitleBar titleBar = new TitleBar(this);
        titleBar.attach(this);
        titleBar.getTitleView().setText("销售订单");

        viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        // Auto-refresh is off and smooth scroll is on; each tab's text is tabTitles[position], so
        // the pager may hold at most six pages or this throws ArrayIndexOutOfBoundsException.
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        });

        viewPager.setAdapter(new OrderPagerAdapter(this));
        // attach() must follow setAdapter, because the mediator builds its tabs from the pager's
        // adapter.
        tabMediator.attach();

        viewPager.setCurrentItem(initialTab);
    }

}
