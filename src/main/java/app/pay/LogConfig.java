/*
 * Static helpers for the pay flow. One public flag gates log and logError, which forward to
 * Logger2. An int becomes its four bytes. Three shortcuts build a route string and open it through
 * the Router singleton.
 */
package app.pay;

import android.content.Context;
import android.util.Log;

import java.nio.ByteBuffer;

import app.router.Router;
import logging.Logger2;

/**
 * Log switch and helpers of the pay flow, plus shortcuts that open a page through the router.
 */
public class LogConfig {
    /** While false, log and logError write nothing. */
    public static boolean enabled = true;

    /** The four big-endian bytes of value: 0x01020304 gives {1, 2, 3, 4}. */
    public static byte[] intToBytes(int value) {
        // ByteBuffer writes in big-endian order unless told otherwise, so the highest byte comes
        // first in the array.
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Logger2.log(tag, msg);
        }
    }

    public static void logError(Throwable e) {
        // A null throwable writes nothing, even while logging is enabled.
        if (enabled && e != null) {
            // Errors always go under the one fixed tag, with the whole stack trace as the message
            // text.
            Logger2.error("mspl", Log.getStackTraceString(e));
        }
    }

    /** Opens the user's home page (route action_me_home). */
    public static void openUserHome(Context context, String uid) {
        // The uid is concatenated into the route string as given, so a null uid becomes the text
        // "null".
        Router.getInstance().resolve(context, "action_me_home://uid=" + uid).open();
    }

    /** Opens the product's detail page (route action_product_details_preview). */
    public static void openProductDetail(Context context, String productId, String title) {
        // Both values are appended without encoding, product_id first and then product_title, so
        // they reach the router exactly as passed.
        Router.getInstance().resolve(context, "action_product_details_preview://product_id=" + productId
                + "&product_title=" + title).open();
    }

    /** Opens the in-app web page (route action_web_view) with the url and the page title. */
    public static void openWebPage(Context context, String url, String title) {
        // Like the other shortcuts, it resolves the route and opens it at once, with url and title
        // appended unencoded.
        Router.getInstance().resolve(context, "action_web_view://url=" + url + "&title=" + title).open();
    }
}
