/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package yd;

import app.market.Image;

public class PhotoItem extends photo.PreviewPhoto {
    public PhotoItem(long id, Image image) {
        super(id, image);
    }
}
