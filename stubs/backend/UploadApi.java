/*
 * Stand-in for the app's upload path: getTempKey (the backend's temporary COS credentials, read by
 * com.product.show.utils.CosUploader as app.market.StsCredentials) and Tencent COS itself (bucket
 * examplebucket-1250000000 and the image host c.mall.example): POST/PUT /api/upload?key=<key> stores
 * the body's bytes under key, and GET /files/<key> (also <key>/l, <key>/h) serves them back.
 */
package backend;

import backend.StandInServer.ApiError;
import backend.StandInServer.Request;

import java.net.URLConnection;
import java.time.Instant;

public class UploadApi {
    public static final long TEMP_KEY_SECONDS = 1800;

    public static void install(StandInServer server) {
        server.handle("getTempKey", UploadApi::getTempKey);
        server.handleRaw("upload", UploadApi::upload);
    }

    /** (logged in) → StsCredentials {credentials{tmpSecretId, tmpSecretKey, sessionToken}, startTime, expiredTime, expiration, requestId}. */
    static Object getTempKey(Request r) throws ApiError {
        Store.User u = r.user();
        Store.TempKey key = new Store.TempKey();
        key.uid = u.uid;
        long start = Store.now();
        key.expiredTime = start + TEMP_KEY_SECONDS;
        String sessionToken = Store.randomHex(24);
        r.store.tempKeys.put(sessionToken, key);
        return StandInServer.map(
                "credentials", StandInServer.map("tmpSecretId", "AKID" + Store.randomHex(12),
                        "tmpSecretKey", Store.randomHex(16), "sessionToken", sessionToken),
                "startTime", start, "expiredTime", key.expiredTime,
                "expiration", Instant.ofEpochSecond(key.expiredTime).toString(),
                "requestId", Store.randomHex(8));
    }

    /**
     * key (query), body = the file's bytes; the uploader proves itself with the temporary
     * sessionToken (parameter "sessionToken" or COS's header "x-cos-security-token") or a login
     * "token". → {key, url} where url serves the file.
     */
    static Object upload(Request r) throws ApiError {
        String key = r.require("key").replaceFirst("^/+", "");
        if (key.isEmpty()) throw new ApiError("key 无效");
        String uid = uploader(r);
        if (uid == null) throw new ApiError(StandInServer.CODE_NOT_LOGGED_IN, "上传凭证无效或已过期");
        Store.Blob blob = new Store.Blob();
        blob.bytes = r.body;
        String type = URLConnection.guessContentTypeFromName(key);
        blob.contentType = type != null ? type : "application/octet-stream";
        blob.uid = uid;
        blob.createdAt = Store.now();
        r.store.files.put(key, blob);
        return StandInServer.map("key", key, "size", r.body.length, "url", "/files/" + key);
    }

    private static String uploader(Request r) {
        // Only the session token is checked: getTempKey stores neither tmpSecretId nor
        // tmpSecretKey, so no request signature is verified here, unlike Tencent COS, which
        // rejects a request whose Authorization signature does not match the temporary key.
        String sessionToken = r.param("sessionToken", r.headers.getFirst("x-cos-security-token"));
        if (sessionToken != null) {
            Store.TempKey key = r.store.tempKeys.get(sessionToken);
            return key != null && key.expiredTime > Store.now() ? key.uid : null;
        }
        Store.User u = r.optUser();
        return u == null ? null : u.uid;
    }
}
