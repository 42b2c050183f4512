/*
 * Sends a follow request for the page's user through the product controller, with this button's
 * type value. On a code-0 reply it asks the activity to reload the user info, so the page shows
 * the new state. An error only prints a stack trace. A nonzero code shows the server's message as
 * a global toast.
 */
package com.product.show.ui.activity;

import android.view.View;

import app.market.UserDetail;
import app.pay.AppHelper;
import app.push.Controllers;
import call.Call;
import net.ResponseCallback;
import response.ApiResponse;

/**
 * The follow button of a user's home page when I don't follow the user yet: follows ("1") and
 * reloads the page, which then shows "已关注" and the new fans count.
 */
public class FollowClickListener implements View.OnClickListener {
    public final MeHomeActivity activity;
    public final UserDetail detail;
    /** The followUser type this button sends: "1" follow, "0" unfollow. */
    protected String type = "1";

    public FollowClickListener(MeHomeActivity activity, UserDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // The uid is read from detail's user info at click time, so detail must carry user info.
        Controllers.getInstance().getProductController().followUser(detail.getUserInfo().getUid(), type, new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                if (response.getCode() == 0) {
                    // Nothing is changed locally; the full reload is what updates the button text
                    // and the counts.
                    activity.loadUserInfo();
                } else {
                    AppHelper.showShortToastGlobal(response.getMsg());
                }
            }
        });
    }
}
