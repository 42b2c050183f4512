/*
 * Joins type, name and the error's full stack trace into one error log line; the callback argument
 * is not used.
 */
package report;

import android.util.Log;

import callback.PayCallback;
import logging.Logger2;

/** Reports an error of the pay flow; there is no collection server, so it goes to the log. */
public class ErrorReporter {
    public static void report(PayCallback callback, String type, String name, Throwable error) {
        Logger2.error("ErrorReporter", type + "/" + name + ": " + Log.getStackTraceString(error));
    }
}
