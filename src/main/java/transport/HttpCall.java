/*
 * Runs requests on a shared pool of daemon threads and hands results back through one main-thread
 * Handler, created lazily. The HttpRequest becomes a Call on the caller's thread when enqueue
 * starts, so the token and server URL are read at that moment. Sending, the status check and
 * parsing then happen on the pool thread.
 */
package transport;

import android.os.Handler;
import android.os.Looper;

import call.Call;
import callback.ResponseCallback;
import response.ApiResponse;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A built request. {@link #enqueue} and {@link #execute} both send it on a background thread and
 * deliver the outcome on the main thread: the reply envelope ({@link ApiResponse}, whatever its
 * code) to {@code onResponse}, or any I/O, HTTP-status or parse failure to {@code onError} with a
 * non-null exception. {@link #buildCall} with {@code call.execute()} is the synchronous path.
 */
public class HttpCall {
    /**
     * A cached pool creates threads as needed without limit and reuses idle ones; daemon threads
     * do not keep the JVM from exiting.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "http");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static Handler mainHandler;

    public final HttpRequest request;
    /**
     * The exchange from the latest buildCall; each enqueue replaces it.
     */
    public Call call;

    public HttpCall(HttpRequest request) {
        this.request = request;
    }

    /** Makes the HTTP exchange and keeps it in {@link #call}; the callback is not used here. */
    public Call buildCall(ResponseCallback<?> callback) {
        call = request.createCall();
        return call;
    }

    public void enqueue(final ResponseCallback<?> callback) {
        final Call target = buildCall(callback);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final ApiResponse<?> response = send(target);
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            // With a null callback the request is still sent, and its outcome is
                            // dropped.
                            if (callback != null) {
                                callback.onResponse(response);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Catching Exception also routes runtime failures, such as a Gson syntax
                    // error, to onError instead of ending the pool task silently.
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(target, e);
                            }
                        }
                    });
                }
            }
        });
    }

    /** The same as {@link #enqueue}: callers run it from click handlers on the main thread. */
    public void execute(ResponseCallback<?> callback) {
        enqueue(callback);
    }

    private ApiResponse<?> send(Call target) throws IOException {
        Call.Response reply = target.execute();
        // E.g. a 500 reply from /api/login throws with the message "HTTP 500 /api/login".
        String body = reply.body.string();
        if (!reply.isSuccessful()) {
            throw new IOException("HTTP " + reply.code + " " + HttpRequest.path(request.url));
        }
        ApiResponse<?> response = ResponseTypes.parse(request.url, body);
        // Gson returns null for an empty body, which becomes an error instead of a null envelope
        // handed to onResponse.
        if (response == null) {
            throw new IOException("empty reply " + HttpRequest.path(request.url));
        }
        return response;
    }

    private static void deliver(Runnable runnable) {
        // The lock makes concurrent first deliveries create a single Handler. Posting means
        // callbacks run after enqueue returns, even when it is called on the main thread.
        synchronized (HttpCall.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }
}
