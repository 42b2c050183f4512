/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package photo;

import app.market.Image;

/** One page of the viewer: an image under a key. */
public class PreviewPhoto {
    public long id;
    public Image image;

    public PreviewPhoto(long id, Image image) {
        this.id = id;
        this.image = image;
    }

    public long id() {
        return id;
    }

    public int itemType() {
        return 1;
    }
}
