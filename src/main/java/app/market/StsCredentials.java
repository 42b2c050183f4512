/*
 * Maps a temporary-credential response: a Credentials block with a session token, a secret id and
 * a secret key, plus start and expiry values and a request id. expiration is kept as a string.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

public class StsCredentials {
    @SerializedName("expiredTime")
    private int expiredTime;

    @SerializedName("expiration")
    private String expiration;

    @SerializedName("credentials")
    private Credentials credentials;

    @SerializedName("requestId")
    private String requestId;

    @SerializedName("startTime")
    private int startTime;

    public Credentials getCredentials() {
        return credentials;
    }

    /**
     * expiredTime and startTime are raw ints from the response; this class does no clock
     * comparison.
     */
    public int getExpiredTime() {
        return expiredTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public static class Credentials {
        @SerializedName("sessionToken")
        private String sessionToken;

        @SerializedName("tmpSecretId")
        private String tmpSecretId;

        @SerializedName("tmpSecretKey")
        private String tmpSecretKey;

        public String getSessionToken() {
            return sessionToken;
        }

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }
    }
}
