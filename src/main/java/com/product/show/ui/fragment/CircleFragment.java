/*
 * Hosts a two-page pager under a TabLayout, and shows its second page only to a logged-in user.
 * onViewCreated wires two listeners so that each control drives the other: a tab tap sets the
 * pager page, and a swipe moves the indicator and then selects the matching tab. On either path, a
 * logged-out user who aims at index 1 is sent to the login route and put back on index 0. The
 * pager adapter stays in a field when the view is recreated, and the view pager reference is
 * dropped in onDestroyView.
 */
package com.product.show.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.live.widget.ViewPagerNoPreLoad;
import com.product.show.R;

import app.push.Controllers;

import app.ui.CirclePagerAdapter;

import app.router.Router;

import util.StatusBarUtil;

import androidx.viewpager.widget.ViewPager;

import base.BaseFragment;

public class CircleFragment extends BaseFragment {

    public ViewPagerNoPreLoad viewPager;
    public final String[] tabTitles = new String[]{"全部", "关注"};

    /**
     * Created once and kept in this field, so a recreated view reattaches the same adapter, which
     * builds its pages from the child fragment manager.
     */
    public CirclePagerAdapter adapter = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清除Adapter
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
        // Nulling the field lets the destroyed view hierarchy be released while the fragment and
        // its adapter stay alive.
        viewPager = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColor(requireActivity(), R.color.bg_primary);

        // 初始化 ViewPager
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(1);
        // 初始化 TabLayout
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        if (adapter == null) {
            adapter = new CirclePagerAdapter(getChildFragmentManager());
        }
        viewPager.setAdapter(adapter);

        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中某个 Tab 回调
                if (!Controllers.getInstance().getUserController().isLoggedIn() && tab == tabLayout.getTabAt(1)) {
                    // Tab index 1 requires login: the login route starts and tab 0 is reselected,
                    // which runs this listener again for tab 0 and so returns the pager to page 0.
                    Router.getInstance().resolve(requireContext(), "actionlogin://").start();
                    tabLayout.selectTab(tabLayout.getTabAt(0), false);
                    return;
                }

                // The first time a tab is selected, a TextView with the tab's text is created and
                // set as its custom view; later selections reuse that view.
                TextView textView = (TextView) tab.getCustomView();
                if (textView == null) {
                    textView = new TextView(getActivity());
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setText(tab.getText());
                    tab.setCustomView(textView);
                }

                // Converting 18 from pixels returns 18 unchanged, so a selected tab is drawn at
                // 18sp, against 14sp when unselected.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics()));
                textView.setTextColor(Color.parseColor("#333333"));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 恢复 Tab 的默认样式
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // The one-argument setTextSize uses sp, so this restores 14sp.
                    textView.setTextSize(14);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
            }
        };

        // The listener is registered before any tab is added because adding the first tab to an
        // empty TabLayout selects it, so tab 0 gets its styled custom view through onTabSelected.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);

        // 创建 Tab
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(tabTitles[0]);
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText(tabTitles[1]);
        tabLayout.addTab(tab);

        // 绑定 ViewPager 滚动变化监听器
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the drag offset here, which is why onPageSelected selects
                // the tab without updating the indicator.
                tabLayout.setScrollPosition(position, positionOffset, false, true);
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe onto page 1 while logged out opens login and snaps back to page 0, whose
                // own onPageSelected call then selects tab 0.
                if (!Controllers.getInstance().getUserController().isLoggedIn() && position == 1) {
                    Router.getInstance().resolve(requireContext(), "actionlogin://").start();
                    viewPager.setCurrentItem(0);
                    return;
                }
                // 选中 TabLayout 上的 tab
                tabLayout.selectTab(tabLayout.getTabAt(position), false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
