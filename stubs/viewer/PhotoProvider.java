/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package viewer;

import java.util.ArrayList;
import java.util.List;

import photo.PreviewPhoto;

/** The viewer's pages, in order. */
public class PhotoProvider {
    public final List<PreviewPhoto> photos;

    public PhotoProvider(List<? extends PreviewPhoto> photos) {
        this.photos = new ArrayList<>(photos);
    }

    public List<PreviewPhoto> loadInitial() {
        return photos;
    }
}
