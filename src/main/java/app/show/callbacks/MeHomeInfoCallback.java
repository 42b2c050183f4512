/*
 * Fills the profile home screen from the user-detail response: the photo-wall banner, signature,
 * nickname, avatar, the online or last-seen info line and the follow button. Only a zero code
 * updates anything, and errors are ignored. Tapping the avatar opens AvatarPreviewClickListener,
 * which keeps this callback and the response. The follow button gets a follow or unfollow listener
 * depending on the current state.
 */
package app.show.callbacks;

import android.view.View;

import com.live.widget.VariedTextView;
import com.product.show.R;
import com.product.show.ui.activity.FollowClickListener;
import com.product.show.ui.activity.MeHomeActivity;
import com.product.show.ui.activity.UnfollowClickListener;
import com.youth.banner.Banner;

import app.ui.BannerImageAdapter;
import call.Call;
import callback.ResponseCallback;
import productimage.ImageLoader;
import app.market.UserDetail;
import response.ApiResponse;
import app.pay.AndroidUtils;
import app.pay.CollectionUtils;
import app.pay.StringUtils;

import java.util.regex.Pattern;

public class MeHomeInfoCallback extends ResponseCallback {
    public final MeHomeActivity activity;

    public MeHomeInfoCallback(MeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception exception) {

    }

    @Override
    public void onResponse(Object result) {
        ApiResponse<UserDetail> response = (ApiResponse<UserDetail>) result;

        // getData() and getUserInfo() are dereferenced throughout without checks, so a zero-code
        // response must carry both.
        if (response.getCode() == 0) {
            // The banner is set up only for a non-empty photo wall. Otherwise its existing adapter
            // and loop setting stay as they were.
            if (!CollectionUtils.isEmpty(response.getData().getPhotoWall())) {
                ((Banner) activity.binding.banner).isAutoLoop(false);
                BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(response.getData().getPhotoWall());
                ((Banner) activity.binding.banner).setAdapter(bannerImageAdapter);
            }
            // An empty signature hides the line rather than showing a blank one.
            if (StringUtils.isEmpty(response.getData().getUserInfo().getSignature())) {
                activity.binding.signatureText.setVisibility(View.GONE);
            } else {
                activity.binding.signatureText.setVisibility(View.VISIBLE);
                activity.binding.signatureText.setText(response.getData().getUserInfo().getSignature());
            }
            String nickname = response.getData().getUserInfo().getNickname();
            // A null nickname is shown as empty text.
            activity.binding.nicknameText.setText(nickname == null ? "" : nickname);
            ImageLoader.Builder avatarLoader = ImageLoader.builder(activity.binding.avatarImage);
            // getAvatar() must not be null here; its URL is loaded into the avatar view.
            avatarLoader.setUrl(response.getData().getUserInfo().getAvatar().getUrl());
            avatarLoader.into(activity.binding.avatarImage);
            activity.binding.avatarImage.setOnClickListener(new AvatarPreviewClickListener(this, response));


            // Both hints are format templates that start with a fixed city name and end with the
            // fan and like counts, each with a suffix attached; for example, 12 fans becomes
            // "12粉丝". The offline template also takes a relative time after the city.
            if (response.getData().getUserInfo().isOnline()) {
                ((VariedTextView) activity.binding.onlineBadge).setVisibility(View.VISIBLE);
                activity.binding.infoText.setText(String.format(activity.getString(R.string.me_home_online_hint), "北京市", response.getData().getFansCount()
                        + "粉丝", response.getData().getLikeCount() + "赞"));
            } else {
                ((VariedTextView) activity.binding.onlineBadge).setVisibility(View.GONE);
                long currentTime = System.currentTimeMillis();
                String offlineHint = activity.getString(R.string.me_home_offline_hint);
                String outline = response.getData().getUserInfo().getOutline();
                // offline time in seconds; anything that is not a plain number counts as 0
                long outlineSeconds = 0L;
                try {
                    // Only a string made entirely of digits is parsed. "90" gives 90 seconds,
                    // while "9a" or a digit string too long for a long gives 0.
                    if (!StringUtils.isEmpty(outline) && Pattern.compile("[0-9]*").matcher(outline).matches()) {
                        outlineSeconds = Long.parseLong(outline);
                    }
                } catch (NumberFormatException ignored) {
                }
                // Seconds are scaled to milliseconds to match currentTimeMillis, so 90 becomes
                // 90000.
                activity.binding.infoText.setText(String.format(offlineHint, "北京市", AndroidUtils.formatRelativeTime(outlineSeconds * 1000L, currentTime), response.getData().getFansCount()
                        + "粉丝", response.getData().getLikeCount() + "赞"));
            }

            UserDetail detail = response.getData();
            // The follow state picks both the label and the listener, and each listener is given
            // the detail so it can act on this user.
            if (detail != null) {
                if (detail.isFollowed()) {
                    activity.binding.followButton.setText("已关注");
                    activity.binding.followButton.setOnClickListener(new UnfollowClickListener(activity, detail));
                } else {
                    activity.binding.followButton.setText(2131951927);
                    activity.binding.followButton.setOnClickListener(new FollowClickListener(activity, detail));
                }
            }
        }
    }
}
