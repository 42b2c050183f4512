/*
 * Reuses the follow button handler with the request type set to unfollow.
 */
package com.product.show.ui.activity;

import app.market.UserDetail;

/**
 * The follow button of a user's home page when I follow the user: unfollows ("0") and
 * reloads the page, which then shows the follow label and the new fans count.
 */
public class UnfollowClickListener extends FollowClickListener {
    public UnfollowClickListener(MeHomeActivity activity, UserDetail detail) {
        super(activity, detail);
        // Set after super, so it replaces whatever value the parent constructor left.
        type = "0";
    }
}
