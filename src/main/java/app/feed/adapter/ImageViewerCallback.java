/*
 * Opens a full-screen photo viewer over a moment's images when one of them is tapped. onResult
 * wraps every image of the moment in a PhotoItem that carries its index. It then takes the tapped
 * ImageView from the arguments and starts a PreviewBuilder at the reported position, inside the
 * FragmentActivity that hosts the holder's image pager.
 */
package app.feed.adapter;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.market.Image;
import app.market.MomentPage;
import app.pay.StringUtils;
import java.util.ArrayList;
import photo.PhotoItem;
import preview.PreviewBuilder;
import transform.ViewTransformer;
import callback.ResultCallback;
import viewer.ImageViewTransformer;
import viewer.PhotoLoader;
import viewer.PhotoProvider;
import viewer.PhotoViewerCallback;
import viewer.SimpleTransformer;
import viewer.ViewerSettings;

public class ImageViewerCallback implements ResultCallback<Object> {
    public final MomentPage.Moment moment;
    public final MomentViewHolder holder;

    public ImageViewerCallback(MomentViewHolder holder, MomentPage.Moment moment) {
        this.holder = holder;
        this.moment = moment;
    }

    @Override
    public void onResult(int position, Object... objs) {
        ArrayList<PhotoItem> images = new ArrayList<>();
        int imageCount = moment.getImages().size();
        for (int i = 0; i < imageCount; i++) {
            images.add(new PhotoItem(i, moment.getImages().get(i)));
        }
        // objs must carry the tapped Image at index 0 and its ImageView at index 1; a shorter
        // array or other types fail on the index or the cast.
        Image image = (Image) objs[0];
        long index = position;
        FragmentActivity activity = (FragmentActivity) holder.imagePager.getContext();
        ImageView imageView = (ImageView) objs[1];

        PreviewBuilder viewer = new PreviewBuilder(
                activity,
                new PhotoLoader(),
                new PhotoProvider(images),
                (StringUtils.isEmpty(null) ? (ViewTransformer) new ImageViewTransformer(imageView) :
                        (ViewTransformer) new SimpleTransformer(null)),
                index);
        viewer.settings = new ViewerSettings();
        // One PhotoViewerCallback instance fills all three customizer fields of the viewer.
        PhotoViewerCallback vhCustomizer = new PhotoViewerCallback();
        viewer.vhCustomizer = vhCustomizer;
        viewer.holderCustomizer = vhCustomizer;
        viewer.viewerCallback = vhCustomizer;

        viewer.show();
    }
}
