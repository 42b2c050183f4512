/*
 * Hosts a ListView fragment whose kind of rows comes from listType(), with a title to match. The
 * fragment is created only on a fresh start; after recreation, the one the fragment manager
 * restored is looked up instead. Subclasses change the list by overriding listType.
 */
package com.product.show.ui.activity;

import android.os.Bundle;

import com.product.show.R;

import app.market.LoginSession;
import app.push.Controllers;
import base.BaseActivity;
import ui.ListView;

/**
 * The public list (route action_public_list://, login-gated): extra "type" "5" shows the users I
 * follow, "6" my fans, each row with a follow toggle and a link to the user's home page.
 */
public class PublicListActivity extends BaseActivity {
    /**
     * Read once in onCreate from listType(), before the title and the fragment are set up.
     */
    public String type;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_list);
        initDefaultTitleBar();
        type = listType();
        // The notice type gets "消息通知" and "6" gets "我的粉丝"; "5", a missing extra or any other value
        // gets "我的关注".
        defaultTitleBar.getTitleView().setText(ListView.TYPE_NOTICES.equals(type) ? "消息通知" : "6".equals(type) ? "我的粉丝" : "我的关注");
        // After recreation the fragment manager has already restored the fragment, so adding a new
        // one here would put a second list in R.id.fragment.
        if (savedInstanceState == null) {
            LoginSession session = Controllers.getInstance().getUserController().session;
            // With no session, a null uid is passed to the list.
            listView = ListView.create(type, session == null ? null : session.getUid());
            // commitNow attaches the fragment synchronously, so listView is in place when onCreate
            // returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, listView).commitNow();
        } else {
            listView = (ListView) getSupportFragmentManager().findFragmentById(R.id.fragment);
        }
    }

    /** The kind of rows (ListView's type): the extra "type". */
    public String listType() {
        return getIntent().getStringExtra("type");
    }
}
