/* Stand-in for CameraX's camera-unavailable exception (camera-core is not served here). */
package v;

public class CameraException extends Exception {
    /**
     * Takes only a message, unlike CameraX's CameraUnavailableException, which also carries a
     * reason code read through getReason.
     */
    public CameraException(String message) {
        super(message);
    }
}
