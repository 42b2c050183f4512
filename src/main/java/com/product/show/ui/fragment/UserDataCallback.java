/*
 * Handles the counter reply for MeFragment: onSuccess ignores a non-zero code or missing data,
 * finds the counter row in fragment.items and replaces its items. When the reply carries user
 * info, it then updates the header row and the user controller, and finally has the adapter
 * redraw. Failures are only printed.
 */
package com.product.show.ui.fragment;

import app.push.Controllers;
import call.Call;
import callback.ResponseCallback;
import model.MultiTypeGroup;
import response.ApiResponse;

/**
 * Reply of /api/myData: puts the counters (collect, footprint, focus, fans) into the Me page's
 * counter row and the user info it carries into the header (and the cached user), so a profile
 * edited meanwhile shows, and redraws them. Rows not built yet (user info still loading) are left
 * alone; the next onResume asks again.
 */
public class UserDataCallback extends ResponseCallback {
    public final MeFragment fragment;

    public UserDataCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse response = (ApiResponse) data;
        if (response.getCode() != 0 || response.getData() == null) {
            return;
        }
        // Without this row, UserInfoCallback has not built the fragment's rows yet, so nothing is
        // written.
        MultiTypeGroup.MultiTypeItem row = MultiTypeGroup.find(fragment.items, MultiTypeGroup.TYPE_USER_STATS);
        if (row == null) {
            return;
        }
        app.market.UserStats stats = (app.market.UserStats) response.getData();
        row.items = MultiTypeGroup.UserStats.from(stats);
        // The header row is looked up by type 0.
        MultiTypeGroup.MultiTypeItem header = MultiTypeGroup.find(fragment.items, 0);
        if (header != null && stats.getUserInfo() != null) {
            Controllers.getInstance().getUserController().setUser(stats.getUserInfo());
            header.items = stats.getUserInfo();
        }
        if (fragment.adapter != null) {
            // Redraws from the first row through the counter row: with the counter row at index 2,
            // the range starts at 0 with count 3.
            fragment.adapter.notifyItemRangeChanged(0, fragment.items.indexOf(row) + 1);
        }
    }
}
