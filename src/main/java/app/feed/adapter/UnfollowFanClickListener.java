/*
 * Unfollows a notice's user when its action button is tapped: followUser is called with the user's
 * uid and "0", and the answer arrives on the callback. On success the button text becomes the
 * focus_user label and the user's focus is set to 0, so the same object carries the change into
 * later binds.
 */
package app.feed.adapter;

import android.view.View;

import response.ApiResponse;
import app.market.UserPage;
import app.push.Controllers;
import com.product.show.R;
import call.Call;
import net.ResponseCallback;

/**
 * Sends an unfollow ("0") for a type "6" notice user and relabels the button on success.
 */
public class UnfollowFanClickListener implements View.OnClickListener {
    public final NoticeViewHolder holder;
    public final UserPage.User user;

    public UnfollowFanClickListener(NoticeViewHolder holder, UserPage.User user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // A failed request is only logged, and the label and focus value stay as they were.
        Controllers.getInstance().getProductController().followUser(user.getUid(), "0", new ResponseCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Object obj) {
                ApiResponse response = (ApiResponse) obj;
                // Only code 0 counts as success. The listener is not swapped; the next bind reads
                // the new focus value.
                if (response.getCode() == 0 && holder.binding != null) {
                    holder.binding.actionView.setText(R.string.focus_user);
                    user.setFocus(0);
                }
            }
        });
    }
}
