/*
 * Stand-in for the Tencent Cloud foundation credentials used by the COS SDK (qcloud-foundation's
 * com.tencent.qcloud.core.auth, under the short package names the app imports; not published on
 * Maven Central). Keys that are valid for a limited time.
 */
package credential;

public interface LifecycleCredentials {
    boolean isValid();
}
