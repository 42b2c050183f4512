/*
 * Adapts an ImageReader to FrameSource by passing getSurface and close straight through.
 */
package core;

import android.media.ImageReader;
import android.view.Surface;

import camera.FrameSource;

/** A FrameSource over an ImageReader. */
public class ImageReaderImpl implements FrameSource {
    public final ImageReader imageReader;

    public ImageReaderImpl(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    @Override
    public Surface getSurface() {
        return imageReader.getSurface();
    }

    @Override
    public void close() {
        // Closing the reader releases its surface and buffers, so a surface obtained from
        // getSurface must not be used afterwards.
        imageReader.close();
    }
}
