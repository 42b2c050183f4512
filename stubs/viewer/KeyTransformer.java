/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package viewer;

import android.util.SparseArray;
import android.widget.ImageView;

import cache.PageRegistry;

/** Transition from the view a page registered under the photo's key (cache.PageRegistry). */
public class KeyTransformer implements transform.ViewTransformer, r5.ViewTransformer {
    public final String pageKey;

    public KeyTransformer(String pageKey) {
        this.pageKey = pageKey;
    }

    @Override
    public ImageView getView(long key) {
        SparseArray<?> views = pageKey == null ? null : PageRegistry.Holder.pages.get(pageKey);
        return views == null ? null : (ImageView) views.get((int) key);
    }
}
