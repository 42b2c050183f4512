/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package viewer;

import java.util.Collections;

import photo.PreviewPhoto;

public class SingleDataProvider extends PhotoProvider {
    public SingleDataProvider(PreviewPhoto photo) {
        super(Collections.singletonList(photo));
    }
}
