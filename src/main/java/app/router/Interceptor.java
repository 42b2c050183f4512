/*
 * Rewrites an action string before Router matches it; the returned value replaces the input.
 */
package app.router;

import android.content.Context;

public interface Interceptor {
    String intercept(Context context, String action);
}
