/*
 * Opens the current user's home page on tap, building the route from the uid the user controller
 * holds at click time; the callback argument is not stored.
 */
package app.feed.adapter;

import android.view.View;

import app.push.Controllers;

import app.router.Router;

public class HomeClickListener implements View.OnClickListener {

    public HomeClickListener(ProfileDataCallback callback) {
    }

    @Override
    public void onClick(View v) {
        Router.getInstance()
                .resolve(v.getContext(), "action_me_home://uid=" + Controllers.getInstance()
                        .getUserController()
                        .getUserInfo()
                        .getUid())
                .open();
    }
}
