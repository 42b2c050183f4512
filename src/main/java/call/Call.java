/*
 * Performs one blocking HTTP request over HttpURLConnection and captures its status and full body.
 * execute opens the connection and applies the method, timeouts and headers. It then writes the
 * form body when there is one and reads the success or error stream into a Response. Response and
 * Body hold plain bytes after the connection is closed, so callers can read them at any later
 * time.
 */
package call;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One HTTP exchange, made by {@link transport.HttpCall#buildCall}. {@link #execute()} runs it on
 * the calling thread; failure callbacks receive the Call they were made for.
 */
public class Call {
    public final String method;
    public final String url;
    public final Map<String, String> headers;
    /** Form body of a POST; null for a GET. */
    public final byte[] body;

    public Call(String method, String url, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Sends the request and reads the whole reply, whatever its status; the caller checks
     * {@link Response#code}.
     */
    public Response execute() throws IOException {
        // openConnection does no network I/O yet; the request goes out when the body is written or
        // the response code is read.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            // Allows 15 s to connect and 30 s between reads; a timeout surfaces from execute as an
            // IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setUseCaches(false);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // A null header value is sent as an empty string rather than being skipped.
                    connection.setRequestProperty(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                // Set after the caller's headers, so it replaces any Content-Type they supplied.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Fixed-length mode sends a Content-Length of body.length and streams the body
                // without buffering it again.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            Response response = new Response();
            response.code = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which can be null when the
            // server sent no body; that case becomes an empty body.
            InputStream in = response.code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            response.body = new Body(in == null ? new byte[0] : readAll(in));
            return response;
        } finally {
            // Runs on every path, exceptions included, and only after the body has been copied in
            // full.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1; the finally block closes the stream even
            // when a read fails.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** The reply to a Call: HTTP status and the body read in full. */
    public static class Response {
        public int code;
        public Body body;

        public boolean isSuccessful() {
            // Only 2xx counts as success; for example, 204 is successful and 304 is not.
            return code >= 200 && code < 300;
        }
    }

    public static class Body {
        public final byte[] bytes;

        public Body(byte[] bytes) {
            this.bytes = bytes;
        }

        /** The body as UTF-8 text. */
        public String string() throws IOException {
            // Decodes the stored bytes on every call; this body itself throws no IOException.
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }
}
