/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package viewer;

import android.widget.ImageView;

import photo.PreviewPhoto;
import productimage.ImageLoader;

/** Loads a page's image through the app's ImageLoader. */
public class ViewerImageLoader {
    public void load(ImageView view, PreviewPhoto photo) {
        if (photo.image == null || photo.image.getUrl() == null) {
            return;
        }
        ImageLoader.Builder builder = ImageLoader.builder(view);
        builder.url = ImageLoader.buildUrl(photo.image.getUrl());
        builder.into(view);
    }
}
