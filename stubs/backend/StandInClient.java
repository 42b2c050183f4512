/*
 * The client side of the stand-in backend for the stand-in SDKs that talk to a server of their own
 * (IM, push): a form POST to <server>/api/<name>, where the server address is the app's
 * app.config.ServerUrlProvider setting (looked up by name, so the stand-ins don't depend on app
 * code when they are compiled). Replies arrive on the main thread.
 */
package backend;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StandInClient {
    /** Error code of a call that got no reply (network or server failure). */
    public static final int ERR_NETWORK = 9520;

    public interface Reply {
        void onReply(JsonElement data);

        void onFail(int code, String msg);
    }

    /** One worker, so that calls reach the server in the order they were made (a logout before the next login). */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "stand-in-client");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Calls /api/name with the key, value pairs off the main thread; the reply comes on it. */
    public static void enqueue(final String name, final Reply reply, final String... keyValues) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                JsonElement data = null;
                try {
                    JsonObject envelope = call(name, keyValues);
                    code = envelope.get("code").getAsInt();
                    msg = envelope.get("msg").getAsString();
                    data = envelope.get("data");
                } catch (Exception e) {
                    code = ERR_NETWORK;
                    msg = String.valueOf(e);
                }
                final int c = code;
                final String m = msg;
                final JsonElement d = data;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (reply == null) return;
                        if (c == 0) reply.onReply(d);
                        else reply.onFail(c, m);
                    }
                });
            }
        });
    }

    static JsonObject call(String name, String... keyValues) throws Exception {
        Class<?> type = Class.forName("app.config.ServerUrlProvider");
        Object provider = type.getDeclaredConstructor().newInstance();
        String base = (String) type.getMethod("provide", Object.class).invoke(provider, (Object) null);
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] == null) continue;
            form.append(form.length() == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/api/" + name).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }
}
