/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package p5;

import androidx.fragment.app.FragmentActivity;

public class ViewerBuilder extends imageviewer.ImageViewerBuilder {
    public ViewerBuilder(FragmentActivity activity, viewer.ViewerImageLoader loader, viewer.PhotoProvider provider, transform.Transformer transformer, long initKey) {
        super(activity, loader, provider, transformer, initKey);
    }
}
