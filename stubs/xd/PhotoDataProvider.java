/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package xd;

import java.util.ArrayList;

import yd.PhotoItem;

public class PhotoDataProvider extends viewer.PhotoProvider {
    public PhotoDataProvider(ArrayList<PhotoItem> photos) {
        super(photos);
    }
}
