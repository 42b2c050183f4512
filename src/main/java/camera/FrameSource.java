/*
 * Lets camera code obtain the Surface that frames are drawn into and release the source when
 * finished.
 */
package camera;

import android.view.Surface;

/** A source of camera frames: the surface the camera draws into, closed when done. */
public interface FrameSource {
    Surface getSurface();

    void close();
}
