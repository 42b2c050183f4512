/* Stand-in for CameraX's Camera2 camera factory (camera-camera2 is not served here; the camera is a device): it keeps what it is made with. */
package p;

import android.content.Context;

import androidx.camera.core.impl.i_2;

import java.util.Set;

import v.CameraException;

public class Camera2Impl implements i_2 {
    public final Context context;
    public final Object cameraInfoInternal;
    public final Set availableCameraIds;

    /**
     * Unlike CameraX's Camera2 factory, which queries the system camera service for its cameras,
     * this constructor only stores its arguments and so never throws.
     */
    public Camera2Impl(Context context, Object cameraInfoInternal, Set availableCameraIds) throws CameraException {
        this.context = context;
        this.cameraInfoInternal = cameraInfoInternal;
        this.availableCameraIds = availableCameraIds;
    }
}
