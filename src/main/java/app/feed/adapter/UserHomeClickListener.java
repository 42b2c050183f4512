/*
 * Opens a user's home page: it builds an action_me_home route from the user's uid, and the Router
 * resolves and navigates it from the tapped view's context.
 */
package app.feed.adapter;

import android.view.View;

import app.market.UserPage;
import app.router.Router;

public class UserHomeClickListener implements View.OnClickListener {
    public final UserPage.User user;

    public UserHomeClickListener(NoticeViewHolder holder, UserPage.User user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        String actionRoute = "action_me_home://uid=" + user.getUid();
        Router.getInstance().resolve(v.getContext(), actionRoute).navigate();
    }
}
