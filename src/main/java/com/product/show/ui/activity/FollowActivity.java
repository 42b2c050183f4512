/*
 * Configures PublicListActivity as the list of followed users and attaches a FollowPresenter to
 * it.
 */
package com.product.show.ui.activity;

import android.os.Bundle;

import app.show.callbacks.FollowPresenter;

/**
 * The "关注" page of route action_follow://: the public list of the users I follow (type "5"),
 * with its empty presenter (FollowPresenter).
 */
public class FollowActivity extends PublicListActivity {
    public FollowPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Put on the intent before super.onCreate, so the type is already there while the parent's
        // creation runs.
        getIntent().putExtra("type", "5");
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, once the parent has created defaultTitleBar.
        defaultTitleBar.getTitleView().setText("关注");
        presenter = new FollowPresenter(this);
    }
}
