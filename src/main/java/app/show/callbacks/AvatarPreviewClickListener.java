/*
 * Opens a full-screen image viewer on the profile avatar when the avatar is tapped.
 * MeHomeInfoCallback creates it with itself and the profile response. onClick takes the avatar
 * image from that response and the avatar view from the callback's activity, then builds the
 * viewer and shows it.
 */
package app.show.callbacks;

import android.view.View;

import com.live.widget.RoundImageView;
import com.product.show.ui.activity.MeHomeActivity;

import imageviewer.ImageViewerBuilder;
import app.market.UserDetail;
import photo.PreviewPhoto;
import response.ApiResponse;
import transform.Transformer;
import app.pay.StringUtils;
import viewer.KeyTransformer;
import viewer.SingleDataProvider;
import viewer.ViewTransformer;
import viewer.ViewerCustomizer;
import viewer.ViewerImageLoader;
import viewer.ViewerOverlayCustomizer;

public class AvatarPreviewClickListener implements View.OnClickListener {
    public final MeHomeInfoCallback callback;
    public final ApiResponse<UserDetail> result;

    public AvatarPreviewClickListener(final MeHomeInfoCallback callback, final ApiResponse<UserDetail> result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onClick(final View v) {
        // The preview gets id 1, and the builder below gets the same id as the item to open on, so
        // the single-item provider and the starting item match. The response must carry data with
        // user info, or these calls throw NullPointerException.
        PreviewPhoto preview = new PreviewPhoto(1L, result.getData().getUserInfo().getAvatar());
        MeHomeActivity activity = callback.activity;
        RoundImageView avatarView = activity.binding.avatarImage;
        // Picks the enter transition from the constant key: a ViewTransformer anchored on the
        // avatar view when the key is empty, otherwise a KeyTransformer for the key.
        Transformer transformer = StringUtils.isEmpty("sss") ? new ViewTransformer(avatarView) : new KeyTransformer("sss");
        ImageViewerBuilder viewer = new ImageViewerBuilder(activity, new ViewerImageLoader(), new SingleDataProvider(preview), transformer, preview.id);
        viewer.overlayCustomizer = new ViewerOverlayCustomizer();
        // One ViewerCustomizer object serves as view-holder customizer, viewer customizer and
        // viewer callback, so any state it keeps is shared by all three roles.
        ViewerCustomizer customizer = new ViewerCustomizer();
        viewer.vhCustomizer = customizer;
        viewer.viewerCustomizer = customizer;
        viewer.viewerCallback = customizer;
        viewer.show();
    }
}
