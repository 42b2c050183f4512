/*
 * Result listener that updates a profile header when user info arrives. On code 0 it sets the
 * nickname from the user controller, shows the header group and makes the avatar and name open the
 * home page.
 */
package app.feed.adapter;

import android.view.View;

import app.market.UserInfo;

import app.push.Controllers;

import callback.ResultCallback;

public class ProfileDataCallback implements ResultCallback<UserInfo> {

    public final ProfileHeaderHolder header;

    public ProfileDataCallback(ProfileHeaderHolder header) {
        this.header = header;
    }

    @Override
    public void onResult(int code, UserInfo[] data) {
        // Any non-zero code leaves the header unchanged.
        if (code == 0) {
            header.nameView.setText(Controllers.getInstance().getUserController().getUserInfo().getNickname());
            header.group.setVisibility(View.VISIBLE);
            HomeClickListener listener = new HomeClickListener(this);
            header.avatar.setOnClickListener(listener);
            header.nameView.setOnClickListener(listener);
        }
    }
}
