/*
 * Shows a six-tab pager of bought orders grouped by status, with tab titles supplied through a
 * TabLayoutMediator, and starts on the page named by the intent's index extra, 0 by default.
 */
package com.product.show.ui.product_and_order_management.order_management.bought;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.product.show.R;

import titlebar.TitleBar;

import pager.BoughtOrderPagerAdapter;

import base.BaseActivity;

public class MyBoughtOrderListActivity extends BaseActivity {

    public ViewPager2 viewPager;
    public TabLayoutMediator tabLayoutMediator;
    public final String[] tabTitles = new String[]{"全部", "待付款", "待发货", "待收货", "完成", "售后"};

    public int initialIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set; it is used only after the pager and tabs exist.
        this.initialIndex = getIntent().getIntExtra("index", 0);
        setContentView(R.layout.activity_my_bought_order_list);

        TitleBar bar = new TitleBar(this);
        bar.attach(this);
        bar.getTitleView().setText("购买订单");

        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Tabs are not refreshed when the adapter changes, and each title is looked up by
        // position, so the adapter's page count must stay within the six titles.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        });

        viewPager.setAdapter(new BoughtOrderPagerAdapter(this));
        // Attaching needs an adapter already set on the ViewPager2, which is why this call follows
        // setAdapter.
        tabLayoutMediator.attach();
        this.viewPager.setCurrentItem(initialIndex);
    }

}
