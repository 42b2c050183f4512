/*
 * Shows a three-tab pager of the user's published products, with tab titles supplied through a
 * TabLayoutMediator, and opens on the page given by the intent's index extra, which defaults to 0.
 */
package com.product.show.ui.product_and_order_management.my_product_management;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.product.show.R;

import titlebar.TitleBar;

import adapters.PageFragmentAdapter;

import base.BaseActivity;

public class MyProductManagementActivity extends BaseActivity {

    public ViewPager2 viewPager;
    public TabLayoutMediator tabLayoutMediator;
    public final String[] tabTitles = new String[]{"全部", "上架", "下架"};

    public int initialIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product_management);
        initialIndex = getIntent().getIntExtra("index", 0);

        TitleBar bar = new TitleBar(this);
        bar.attach(this);
        bar.getTitleView().setText("我发布的");

        viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Passing false for auto-refresh means the tabs are not rebuilt when the adapter's data
        // changes; titles come from tabTitles by position, so the adapter must report at most
        // three pages.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        });

        viewPager.setAdapter(new PageFragmentAdapter(this));
        // attach must come after setAdapter, since the mediator needs the ViewPager2 adapter to
        // build its tabs.
        tabLayoutMediator.attach();
        viewPager.setCurrentItem(initialIndex);
    }

}
