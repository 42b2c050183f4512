/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package viewer;

import android.widget.ImageView;

/** Transition from one fixed view, whatever the key. */
public class ViewTransformer implements transform.ViewTransformer, r5.ViewTransformer {
    public final ImageView view;

    public ViewTransformer(ImageView view) {
        this.view = view;
    }

    @Override
    public ImageView getView(long key) {
        return view;
    }
}
