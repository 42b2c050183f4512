/*
 * Builds the wire form of one API call. It merges the parameters with the session token,
 * URL-encodes them, moves the URL's path onto the configured server, and puts the result in a GET
 * query or a POST body. path is also used by HttpCall for error messages and by ResponseTypes to
 * match the endpoint.
 */
package transport;

import app.config.ServerUrlProvider;
import app.http.HttpRequestBuilder;
import app.market.LoginSession;
import app.push.Controllers;
import call.Call;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request as {@code HttpRequestBuilder.build()} leaves it. {@link #createCall()} turns it into
 * the HTTP exchange: the path of {@link #url} on the server {@link ServerUrlProvider} names, the
 * parameters plus the logged-in user's {@code token}, as a query (GET) or a form body (POST).
 */
public class HttpRequest {
    public String url;
    public Object tag;
    public Map<String, String> params;
    public Map<String, String> headers;
    public List<HttpRequestBuilder.FileInput> files;
    /** "GET" or "POST". */
    public String method = "POST";

    public HttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                       List<HttpRequestBuilder.FileInput> files) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.files = files;
    }

    public Call createCall() {
        // LinkedHashMap keeps the caller's parameter order, with token last when it is added;
        // params itself is left unchanged.
        Map<String, String> fields = new LinkedHashMap<>();
        if (params != null) {
            fields.putAll(params);
        }
        String token = sessionToken();
        // A caller's own "token" parameter wins over the session's.
        if (token != null && !token.isEmpty() && !fields.containsKey("token")) {
            fields.put("token", token);
        }
        String query = encode(fields);
        String target = serverUrl(url);
        if ("GET".equals(method)) {
            if (!query.isEmpty()) {
                // E.g. target "<server>/api/x?a=1" and query "b=2" give "<server>/api/x?a=1&b=2";
                // a target without '?' gets one.
                target = target + (target.indexOf('?') >= 0 ? "&" : "?") + query;
            }
            return new Call("GET", target, headers, null);
        }
        // The form body is the same encoded text a GET query would carry, sent as UTF-8 bytes.
        return new Call("POST", target, headers, query.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The path (and query) of the written URL on the configured server: the code names fixed
     * hosts, so only "/api/&lt;name&gt;" is kept. An empty URL leaves just the server.
     */
    public static String serverUrl(String url) {
        String base = new ServerUrlProvider().provide(null);
        // Trailing slashes are stripped so that joining with a path starting with '/' never
        // doubles it; e.g. base "<server>/" and any URL whose path is /api/login give
        // "<server>/api/login".
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + path(url);
    }

    /** The part of a URL after scheme and host ("/api/x?a=b"); "" for an empty URL. */
    public static String path(String url) {
        String path = url == null ? "" : url.trim();
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            // A URL with a host but no path after it gives ""; a relative "api/x" becomes "/api/x"
            // below.
            path = slash >= 0 ? path.substring(slash) : "";
        }
        if (!path.isEmpty() && !path.startsWith("/")) {
            path = "/" + path;
        }
        return path;
    }

    /** Token of the logged-in user, or null when nobody is logged in. */
    static String sessionToken() {
        LoginSession session = Controllers.getInstance().getUserController().loginInfo;
        return session == null ? null : session.getToken();
    }

    static String encode(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Null keys or values become empty strings, and URLEncoder writes spaces as '+',
                // so {a=1, b="x y"} plus token t gives "a=1&b=x+y&token=t".
                sb.append(URLEncoder.encode(entry.getKey() == null ? "" : entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only rethrows the checked exception as an
            // unchecked one.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
