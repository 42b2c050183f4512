/*
 * Turns the user info reply into MeFragment's rows. On code 0 with a non-null first element, it
 * rebuilds fragment.items through MultiTypeGroup.create, points the adapter at them and redraws,
 * then asks for the counters again through UserDataCallback, which needs those rows to exist.
 */
package com.product.show.ui.fragment;

import app.http.HttpRequestBuilder;
import app.market.UserInfo;
import callback.ResultCallback;
import client.HttpClient;
import model.MultiTypeGroup;

/**
 * Builds the Me page's rows once the logged-in user's info has arrived (MeFragment asks for it when
 * none was cached), then asks for the counters again.
 */
public class UserInfoCallback implements ResultCallback<UserInfo> {
    public final MeFragment fragment;

    public UserInfoCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, UserInfo... data) {
        // Any other code, an empty vararg or a null first element leaves the page as it was.
        if (code != 0 || data == null || data.length == 0 || data[0] == null) {
            return;
        }
        fragment.items = MultiTypeGroup.create(data[0]);
        if (fragment.adapter != null) {
            fragment.adapter.items = fragment.items;
            fragment.adapter.notifyDataSetChanged();
        }
        // The counters asked for in onResume may have arrived before these rows existed.
        HttpRequestBuilder request = HttpClient.request();
        request.url = "https://api.market.example/api/myData";
        request.build().enqueue(new UserDataCallback(fragment));
    }
}
