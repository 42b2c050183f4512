/*
 * Stand-in for the Tencent Cloud foundation credentials used by the COS SDK (qcloud-foundation's
 * com.tencent.qcloud.core.auth, under the short package names the app imports; not published on
 * Maven Central). A client-side failure (QCloudClientException).
 */
package exceptions;

public class CredentialClientException extends Exception {
    public CredentialClientException(String message) {
        super(message);
    }

    public CredentialClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
