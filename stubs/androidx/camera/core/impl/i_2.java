/* Stand-in for CameraX's camera factory and its provider (camera-core is not served here): the types app.camera.CameraImplFactory implements and returns. */
package androidx.camera.core.impl;

import android.content.Context;

import java.util.Set;

/**
 * Declares no methods, unlike CameraX's CameraFactory, whose implementations must provide
 * getCamera and getAvailableCameraIds.
 */
public interface i_2 {

    /** Makes the factory for the given context, camera info and the ids of the cameras that may be used. */
    interface a_2 {
        i_2 a(Context context, Object cameraInfoInternal, Set availableCameraIds) throws v.CameraWrapperException;
    }
}
