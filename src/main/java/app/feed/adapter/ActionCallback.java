package app.feed.adapter;

import app.market.MomentPage;
import app.market.UserInfo;
import callback.ResultCallback;
import contract.MomentContract;

/**
 * Receives user info and sets the more button's action: delete when the author's uid equals the
 * first result's uid, report otherwise.
 */
public class ActionCallback implements ResultCallback<UserInfo> {
  public final MomentViewHolder holder;
  public final MomentContract handler;
  public final MomentPage.Moment data;
  public final int position;

  public ActionCallback(MomentViewHolder holder, MomentPage.Moment data, MomentContract handler, int position) {
    this.holder = holder;
    this.data = data;
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onResult(int resultTag, UserInfo[] results) {
    // Only result tag 0 is handled. Any other tag leaves the more button's listener as it was.
    switch (resultTag) {
    case 0:
      // Expects at least one UserInfo in the results.
      if (data.getAuthor().getUid().equals(results[0].getUid())) {
        holder.moreButton.setOnClickListener(new DeleteClickListener(this));
      }
      else
      {
        holder.moreButton.setOnClickListener(new ReportClickListener(this));
      }
      break;
    }
  }
}
