/*
 * Stand-in for the Tencent Cloud foundation credentials used by the COS SDK (qcloud-foundation's
 * com.tencent.qcloud.core.auth, under the short package names the app imports; not published on
 * Maven Central). Temporary keys with a session token; times are
 * in seconds since the epoch.
 */
package credential;

public class SessionCredentials implements LifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    /** Valid until a minute before it expires. */
    @Override
    public boolean isValid() {
        return System.currentTimeMillis() / 1000 < expiredTime - 60;
    }
}
