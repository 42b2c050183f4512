/*
 * Forwards error and info logs, each with a tag and message, to Logger2.
 */
package chatutil;

import logging.Logger2;

/** The chat beans' log. */
public class LogUtil {
    public static void e(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger2.info(tag, msg);
    }
}
