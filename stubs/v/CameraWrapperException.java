/* Stand-in for CameraX's initialization exception (camera-core is not served here): wraps the camera's own failure. */
package v;

public class CameraWrapperException extends Exception {
    public CameraWrapperException(Throwable cause) {
        super(cause);
    }
}
