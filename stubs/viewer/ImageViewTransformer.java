/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package viewer;

import android.widget.ImageView;

public class ImageViewTransformer extends ViewTransformer {
    public ImageViewTransformer(ImageView view) {
        super(view);
    }
}
