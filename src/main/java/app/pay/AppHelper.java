/*
 * Groups static helpers for media setup, settings screens, Bundle binders, toasts and logging.
 * buildAudioInitData reads a 16-bit little-endian count from a header and packs it, with a fixed
 * 80 ms, into native-order 8-byte longs through longToBytes. getBinder and putBinder call Bundle
 * directly when d0_2.a is 18 or more; otherwise they look up Bundle methods by reflection once and
 * cache them in static fields for later calls. Both settings Intents get their package: data from
 * getPackageUri, and the toast overloads funnel into a few methods that check the message and
 * Context before calling ii.a_2.
 */
package app.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import b8.d0_2;
import b8.r_2;

import com.product.show.MyApp;
import com.product.show.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序辅助工具类
 * <p>
 * 包含音频初始化数据构建、字节转换、设置页Intent创建、
 * Bundle中IBinder的兼容存取、Toast显示、日志输出和插值等功能
 * </p>
 */
public class AppHelper {
    public static boolean active;
    public static boolean pending;
    /**
     * getIBinderMethod and putIBinderMethod are filled on first use by getBinder and putBinder and
     * reused afterwards; while a lookup fails the field stays null, so each later call retries it.
     */
    public static Method getIBinderMethod;
    public static Method putIBinderMethod;
    /**
     * Shared switch for logDebug, logError and logWarn; as a static boolean it starts false, so
     * nothing reaches android.util.Log until it is set true.
     */
    public static boolean logEnabled;
    public static String label;

    /**
     * 构建音频初始化数据
     * 返回原始头数据、由第10-11字节按48kHz换算出的纳秒时长，以及固定的80毫秒（纳秒表示）
     * 
     * @param header 原始音频头数据
     * @return 包含头数据和两个时长的字节数组列表
     */
    public static List<byte[]> buildAudioInitData(byte[] header) {
        // Bytes 10 (low) and 11 (high), masked with & 255 to stop sign extension, form an unsigned
        // count converted to nanoseconds at 48,000 per second; multiplying before dividing keeps
        // the long math exact. E.g. 0x38 and 0x01 give 312, and 312 * 1_000_000_000 / 48_000 =
        // 6_500_000 ns. header needs at least 12 bytes or indexing throws.
        long delayNs = ((header[11] & 255) << 8 | (header[10] & 255)) * 1000000000L / 48000L;
        ArrayList list = new ArrayList(3);
        // The list holds the caller's own array first, then two 8-byte longs; 80_000_000 ns is 80
        // ms.
        list.add(header);
        list.add(longToBytes(delayNs));
        list.add(longToBytes(80000000L));
        return list;
    }

    /**
     * 将长整型值按本机字节序转换为字节数组
     * 
     * @param value 要转换的长整型值
     * @return 转换后的字节数组
     */
    public static byte[] longToBytes(long value) {
        // Byte order follows the device, so on a little-endian CPU 1L becomes 01 followed by seven
        // 00 bytes; readers must decode with the same native order.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    /**
     * 计算两点之间的距离
     * 
     * @param x1 第一个点的x坐标
     * @param y1 第一个点的y坐标
     * @param x2 第二个点的x坐标
     * @param y2 第二个点的y坐标
     * @return 两点之间的距离
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids overflow in the squared terms; (0, 0) to (3, 4) gives 5.
        return (float) Math.hypot((double) (x2 - x1), (double) (y2 - y1));
    }

    /**
     * 创建应用程序详情设置Intent
     * 
     * @param context 上下文对象
     * @return 应用程序设置Intent
     */
    public static Intent getAppDetailsSettingsIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(getPackageUri(context));
        return intent;
    }

    /**
     * 获取Binder的兼容性方法
     * 
     * @param bundle Bundle对象
     * @param key Binder键
     * @return IBinder对象
     */
    public static IBinder getBinder(Bundle bundle, String key) {
        // When d0_2.a is 18 or more, the public Bundle.getBinder is used and no reflection
        // happens.
        if (d0_2.a >= 18) {
            return bundle.getBinder(key);
        }
        IBinder binder = null;
        if (getIBinderMethod == null) {
            try {
                // A failed lookup returns null right away and leaves the cache empty.
                getIBinderMethod = Bundle.class.getMethod("getIBinder", new Class[]{String.class});
                getIBinderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                r_2.d("BundleUtil", "Failed to retrieve getIBinder method", e);
                return null;
            }
        }
        try {
            binder = (IBinder) getIBinderMethod.invoke(bundle, new Object[]{key});
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            // Invocation failures go to r_2.d and leave binder null, which is what the caller then
            // gets.
            r_2.d("BundleUtil", "Failed to invoke getIBinder via reflection", e);
        }
        return binder;
    }

    /**
     * 将字符串转换为UTF-8字节数组
     * 
     * @param text 要转换的字符串
     * @return UTF-8编码的字节数组
     */
    public static byte[] toUtf8Bytes(String text) {
        return text.getBytes(Charset.forName("UTF-8"));
    }

    /**
     * 创建指向本地RTP端口的数据描述对象
     * 
     * @param port 端口号
     * @return 数据描述对象
     */
    public static a8.n_2 createRtpSpec(int port) {
        return new a8.n_2(Uri.parse(d0_2.o("%s:%d", "rtp://0.0.0.0", Integer.valueOf(port))));
    }

    /**
     * 获取包的URI
     * 
     * @param context 上下文对象
     * @return 包的URI
     */
    public static Uri getPackageUri(Context context) {
        StringBuilder builder = new StringBuilder();
        // A package named com.example.app yields the Uri package:com.example.app, which both
        // settings Intents set as their data.
        builder.append("package:");
        builder.append(context.getPackageName());
        return Uri.parse(builder.toString());
    }

    /**
     * 创建文件管理权限Intent
     * 不支持或无法处理时退回到应用程序详情设置Intent
     * 
     * @param context 上下文对象
     * @return 文件管理权限Intent
     */
    public static Intent getManageAllFilesIntent(Context context) {
        Intent intent = null;
        // The all-files Intent is built only when oa.a_2.b() is true and returned only when
        // oa.i_2.a accepts it for this context; every other path returns the app-details Intent.
        if (oa.a_2.b()) {
            intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(getPackageUri(context));
        }
        if (intent != null) {
            if (oa.i_2.a(context, intent)) {
                return intent;
            }
        }
        return getAppDetailsSettingsIntent(context);
    }

    /**
     * 检查字符序列是否为空
     * 
     * @param text 要检查的字符序列
     * @return 如果字符序列为空或null返回true，否则返回false
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 将IBinder放入Bundle的兼容性方法
     * 
     * @param bundle Bundle对象
     * @param key Binder键
     * @param binder 要放入的IBinder对象
     */
    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        // Mirrors getBinder: direct call when d0_2.a is 18 or more, otherwise the reflective
        // putIBinder; a failed lookup or invocation goes to r_2.d, the binder is not stored, and
        // no error reaches the caller.
        if (d0_2.a >= 18) {
            bundle.putBinder(key, binder);
        } else {
            if (putIBinderMethod == null) {
                try {
                    putIBinderMethod = Bundle.class.getMethod("putIBinder", new Class[]{String.class, IBinder.class});
                    putIBinderMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    r_2.d("BundleUtil", "Failed to retrieve putIBinder method", e);
                    return;
                }
            }
            try {
                putIBinderMethod.invoke(bundle, new Object[]{key, binder});
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                r_2.d("BundleUtil", "Failed to invoke putIBinder via reflection", e);
            }
        }
    }

    /**
     * 显示Toast消息
     * 
     * @param context 上下文对象
     * @param message 要显示的文本消息
     */
    public static void showToast(Context context, String message) {
        // A message StringUtils.isNullOrEmpty rejects, or a null context, shows nothing; only the
        // application context is handed to ii.a_2.b.
        if (!StringUtils.isNullOrEmpty(message)) {
            if (context == null) {
                return;
            }
            // The trailing false is what separates this from showAlternateToast, which passes
            // true.
            ii.a_2.b(context.getApplicationContext(), message, Toast.LENGTH_SHORT, false).show();
        }
    }

    /**
     * 使用应用上下文显示Toast消息
     * 
     * @param message 要显示的文本消息
     */
    public static void showToast(String message) {
        if (!StringUtils.isNullOrEmpty(message)) {
            // MyApp.appContext may be null; the Context overload then returns without showing
            // anything.
            showToast(MyApp.appContext, message);
        }
    }

    /**
     * 显示带图标和颜色样式的Toast消息
     * 
     * @param context 上下文对象
     * @param message 要显示的文本消息
     */
    public static void showStyledToast(Context context, String message) {
        if (StringUtils.isNullOrEmpty(message)) {
            return;
        }
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // The ic_toast icon and the toast_bg and white colors are resolved on the application
        // context and passed with LENGTH_SHORT and two true flags to ii.a_2.a.
        ii.a_2.a(appContext, message, AppCompatResources.getDrawable(appContext, R.drawable.ic_toast), ContextCompat.getColor(appContext, R.color.toast_bg), ContextCompat.getColor(appContext, R.color.white), Toast.LENGTH_SHORT, true, true).show();
    }

    /**
     * 使用应用上下文显示带样式的Toast消息
     * 
     * @param message 要显示的文本消息
     */
    public static void showStyledToast(String message) {
        if (!StringUtils.isNullOrEmpty(message)) {
            showStyledToast(MyApp.appContext, message);
        }
    }

    /**
     * 显示Toast消息，最后一个参数为true
     * 
     * @param context 上下文对象
     * @param message 要显示的文本消息
     */
    public static void showAlternateToast(Context context, String message) {
        if (StringUtils.isNullOrEmpty(message)) {
            return;
        }
        if (context == null) {
            return;
        }
        ii.a_2.b(context.getApplicationContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * 使用应用上下文显示Toast消息，最后一个参数为true
     * 
     * @param message 要显示的文本消息
     */
    public static void showAlternateToast(String message) {
        if (!StringUtils.isNullOrEmpty(message)) {
            showAlternateToast(MyApp.appContext, message);
        }
    }

    /**
     * 记录调试日志
     * 
     * @param tag 标签
     * @param message 日志消息
     */
    public static void logDebug(String tag, String message) {
        if (logEnabled) {
            Log.d(tag, message);
        }
    }

    /**
     * 记录错误日志
     * 
     * @param tag 标签
     * @param message 日志消息
     */
    public static void logError(String tag, String message) {
        if (logEnabled) {
            Log.e(tag, message);
        }
    }

    /**
     * 记录警告日志
     * 
     * @param tag 标签
     * @param message 日志消息
     */
    public static void logWarn(String tag, String message) {
        if (logEnabled) {
            Log.w(tag, message);
        }
    }

    /**
     * 线性插值函数
     * 
     * @param start 起始值
     * @param end 结束值
     * @param fraction 插值因子 (0.0-1.0)
     * @return 插值结果
     */
    public static float lerp(float start, float end, float fraction) {
        // fraction is not clamped: lerp(10, 20, 0.25) gives 0.75*10 + 0.25*20 = 12.5, and fraction
        // 2 gives 30 for the same ends.
        return ((1.0f - fraction) * start) + (fraction * end);
    }

    /**
     * One-line aliases: showSuccess and showWarning both forward to showStyledToast and so look
     * identical, while the others forward to the matching showToast or showStyledToast overload.
     */
    public static void showShortToastGlobal(String message) { showToast(message); }
    public static void showStyledToastGlobal(String message) { showStyledToast(message); }
    public static void showShortToast(Context context, String message) { showToast(context, message); }
    public static void showSuccess(Context context, String message) { showStyledToast(context, message); }
    public static void showWarning(Context context, String message) { showStyledToast(context, message); }

    /**
     * 使用应用上下文显示长时Toast消息，其余同 showToast(String)
     *
     * @param message 要显示的文本消息
     */
    public static void showLongToastGlobal(String message) {
        // Unlike showToast(String), it checks MyApp.appContext for null itself and uses
        // LENGTH_LONG with the false flag.
        if (!StringUtils.isNullOrEmpty(message) && MyApp.appContext != null) {
            ii.a_2.b(MyApp.appContext.getApplicationContext(), message, Toast.LENGTH_LONG, false).show();
        }
    }
}
