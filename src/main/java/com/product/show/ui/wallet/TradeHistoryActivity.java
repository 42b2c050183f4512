/*
 * Hosts one ListView fragment for the trade log and a tab bar whose selection is broadcast through
 * EventCenter. On a fresh start the fragment is created for the logged-in user's uid (null when
 * there is no session) and committed at once. After recreation the fragment manager already holds
 * it, so it is looked up instead of being added a second time. The activity never calls the list
 * directly; a tab's type reaches the presenter only through the TYPE_CHANGED event.
 */
package com.product.show.ui.wallet;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.product.show.R;

import app.market.LoginSession;
import app.push.Controllers;
import base.BaseActivity;
import event.EventCenter;
import ui.ListView;

/**
 * 交易记录 (route action_trade_history://, login-gated): my trade log (ui.ListView rows of type
 * "1", paged by TradeLogPresenter) under tabs of the log's types, "1" money in and "2" money out;
 * picking a tab posts TYPE_CHANGED with its type, which the presenter reloads by.
 */
public class TradeHistoryActivity extends BaseActivity {
    /**
     * TYPES and TYPE_NAMES are parallel arrays: tab position i shows TYPE_NAMES[i] and posts
     * TYPES[i], so both must keep the same length and order.
     */
    public static final String[] TYPES = {"1", "2"};
    public static final String[] TYPE_NAMES = {"收入", "支出"};

    public TabLayout tabLayout;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_history);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("交易记录");
        if (savedInstanceState == null) {
            LoginSession session = Controllers.getInstance().getUserController().session;
            listView = ListView.create("1", session == null ? null : session.getUid());
            // commitNow attaches the fragment at once, so it exists before the tabs below are
            // built.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, listView).commitNow();
        } else {
            listView = (ListView) getSupportFragmentManager().findFragmentById(R.id.fragment);
        }
        tabLayout = findViewById(R.id.tab);
        for (String name : TYPE_NAMES) {
            tabLayout.addTab(tabLayout.newTab().setText(name));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab posts; tapping the current tab again posts nothing, and
                // TabLayout selects the first tab when it is added, before this listener is
                // attached, so that first selection posts nothing either.
                EventCenter.getInstance().postEvent(EventCenter.TYPE_CHANGED, TYPES[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
