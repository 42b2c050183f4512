package com.product.show.ui.activity;

import android.os.Bundle;

import com.product.show.R;

import app.show.callbacks.FollowPresenter;
import base.BaseActivity;

/**
 * The "关注" page of route action_follow://. Its code names only an empty presenter
 * (FollowPresenter) and no content, so the page is just its title bar; the lists of the users I
 * follow and of my fans are the public list (action_public_list://type=5|6).
 */
public class FollowActivity extends BaseActivity {
    public FollowPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("关注");
        presenter = new FollowPresenter(this);
    }
}
