/*
 * Stand-in for the Tencent Cloud foundation credentials used by the COS SDK (qcloud-foundation's
 * com.tencent.qcloud.core.auth, under the short package names the app imports; not published on
 * Maven Central). Hands out the keys a request is signed with.
 */
package credential;

import exceptions.CredentialClientException;

public interface CredentialProvider {
    LifecycleCredentials getCredentials() throws CredentialClientException;
}
