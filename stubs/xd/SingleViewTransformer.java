/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package xd;

import android.widget.ImageView;

public class SingleViewTransformer extends viewer.ViewTransformer {
    public SingleViewTransformer(ImageView view) {
        super(view);
    }
}
