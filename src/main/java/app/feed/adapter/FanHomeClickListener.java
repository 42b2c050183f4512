/*
 * Builds a me-home route from the user's uid, resolves it against the tapped view's context and
 * navigates to it.
 */
package app.feed.adapter;

import android.view.View;

import app.market.UserPage;
import app.router.Router;

/**
 * Opens a fan's home page by uid; used for type "6" (fans) notice rows.
 */
public class FanHomeClickListener implements View.OnClickListener {
    public final UserPage.User user;

    /**
     * The holder is not kept.
     */
    public FanHomeClickListener(NoticeViewHolder holder, UserPage.User user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        String actionRoute = "action_me_home://uid=" + user.getUid();
        Router.getInstance().resolve(v.getContext(), actionRoute).navigate();
    }
}
