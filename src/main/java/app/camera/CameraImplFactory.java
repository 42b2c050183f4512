/*
 * Creates the camera implementation from a context, camera info and available camera IDs through a
 * shared singleton, and rethrows any CameraException wrapped in a CameraWrapperException.
 */
package app.camera;

import android.content.Context;

import androidx.camera.core.impl.i_2;

import java.util.Set;

import p.Camera2Impl;

import v.CameraException;
import v.CameraWrapperException;

public final class CameraImplFactory implements i_2.a_2 {

    public static final CameraImplFactory INSTANCE = new CameraImplFactory();

    @Override
    public final i_2 a(Context context, Object cameraInfoInternal, Set availableCameraIds) throws CameraWrapperException {
        try {
            return new Camera2Impl(context, cameraInfoInternal, availableCameraIds);
        } catch (CameraException ce) {
            throw new CameraWrapperException(ce);
        }
    }


}
