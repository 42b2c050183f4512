package com.product.show.ui.activity;

import ui.ListView;

/**
 * The push centre (route action_push_center://, login-gated): the notices the backend recorded for
 * me (follows, comments and replies, likes, orders paid, shipped or received), newest first; a row
 * opens what it is about.
 */
public class PushCenterActivity extends PublicListActivity {
    /**
     * Always gives the notice list, whatever the intent's "type" extra says.
     */
    @Override
    public String listType() {
        return ListView.TYPE_NOTICES;
    }
}
