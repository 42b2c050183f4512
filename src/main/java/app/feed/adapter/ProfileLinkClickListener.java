/*
 * Opens the home page of the moment's author by passing the moment's uid and the tapped view's
 * context to LogConfig.openUserHome.
 */
package app.feed.adapter;

import android.view.View;

import app.market.MomentPage;
import app.pay.LogConfig;

public class ProfileLinkClickListener implements View.OnClickListener {
    public final MomentPage.Moment moment;

    public ProfileLinkClickListener(MomentViewHolder holder, MomentPage.Moment moment) {
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        LogConfig.openUserHome(v.getContext(), moment.getUid());
    }
}
