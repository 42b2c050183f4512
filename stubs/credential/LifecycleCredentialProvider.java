/*
 * Stand-in for the Tencent Cloud foundation credentials used by the COS SDK (qcloud-foundation's
 * com.tencent.qcloud.core.auth, under the short package names the app imports; not published on
 * Maven Central). Keeps the last keys fetched and fetches new ones
 * once they are no longer valid.
 */
package credential;

import exceptions.CredentialClientException;

public abstract class LifecycleCredentialProvider implements CredentialProvider {
    private LifecycleCredentials credentials;

    protected abstract LifecycleCredentials fetchCredentials() throws CredentialClientException;

    @Override
    public synchronized LifecycleCredentials getCredentials() throws CredentialClientException {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchCredentials();
        }
        return credentials;
    }
}
