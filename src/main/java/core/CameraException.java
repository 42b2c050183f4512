/*
 * Carries a failed camera request with its numeric type and raw response, both public and final so
 * handlers can branch on them.
 */
package core;

import response.RawResponse;

/** A failed camera request: type 1-6 as StringUtils.wrapResult maps the status (0 = unknown), with the raw response. */
public class CameraException extends Exception {
    public final int type;
    public final RawResponse response;

    public CameraException(int type, RawResponse response) {
        // For example, type 3 with status 404 gives "camera error 3 (status 404)"; a null response
        // leaves out the bracket.
        super("camera error " + type + (response == null ? "" : " (status " + response.status + ")"));
        this.type = type;
        this.response = response;
    }
}
