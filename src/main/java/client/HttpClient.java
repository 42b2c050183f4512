/*
 * Hands out request builders through static factories, each returning a fresh HttpRequestBuilder,
 * so no state is shared between requests. The nested interfaces set the contracts for signing
 * parameters, keyed value lookup and a marker listener.
 */
package client;

import app.http.HttpRequestBuilder;

import java.util.Map;

/**
 * Entry point of the HTTP layer: each factory starts a request; set {@code url} and the
 * parameters, then {@code build()} and {@code enqueue}/{@code execute}. {@link #get()} sends a
 * GET, every other factory a form POST. The other HttpClient names extend this class.
 */
public class HttpClient {

    /**
     * newRequest, newRequestBuilder, createRequest, request and post all do the same thing: each
     * returns a new builder whose method stays at the builder's own default.
     */
    public static HttpRequestBuilder newRequest() {
        return new HttpRequestBuilder();
    }

    public static HttpRequestBuilder newRequestBuilder() {
        return new HttpRequestBuilder();
    }

    public static HttpRequestBuilder createRequest() {
        return new HttpRequestBuilder();
    }

    public static HttpRequestBuilder request() {
        return new HttpRequestBuilder();
    }

    public static HttpRequestBuilder post() {
        return new HttpRequestBuilder();
    }

    public static HttpRequestBuilder get() {
        HttpRequestBuilder builder = new HttpRequestBuilder();
        // Only this factory writes the method field, and it writes it directly on the builder
        // before the caller fills in url and parameters.
        builder.method = "GET";
        return builder;
    }

    /** Signs a request's parameters; used by {@code HttpRequestBuilder.build()} when set. */
    public interface Signer {
        /**
         * addTime and withoutPassword are passed through unchanged from the caller, so their
         * meaning is set by each implementation.
         */
        String sign(Map<String, String> params, String addTime, boolean withoutPassword);

        String getSecretType(Object o);
    }

    /** Supplies a value by key; implementations write {@link #provide}. */
    public interface ValueProvider<T> {
        T provide(Object key);

        /**
         * Widens the String key to Object and forwards it to provide, so an implementation writes
         * only the one lookup and both entry points stay in step.
         */
        default T get(String key) {
            return provide(key);
        }
    }

    public interface Listener {
    }
}
