/*
 * Static wrappers over android.util.Log: log and info write at info level, d and debug at debug
 * level, and error at error level.
 */
package logging;

import android.util.Log;

/**
 * 日志输出。The app's one logger; the other logger names extend it.
 */
public class Logger2 {

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text null.
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
