/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package transform;

import android.widget.ImageView;

/** Finds the view a page's open/close transition starts from. */
public interface Transformer {
    /** The view showing the photo with this key, or null. */
    ImageView getView(long key);
}
