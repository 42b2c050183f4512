/*
 * Collects static helpers for logging a padded label line, appending a value to an Appendable,
 * checking arguments, closing a Closeable while keeping an earlier exception primary, clearing
 * View references from the input method service, turning nanosecond spans and past timestamps into
 * short text, finding a Toolbar child by its text, reading a UTF-8 file into one string, and
 * clamping an int. Apart from formatRelativeDate handing same-day times of a minute or more to
 * formatRelativeTime, the methods do not call one another. The time helpers read the device clock,
 * default time zone and default locale through Date, Calendar and SimpleDateFormat, so their text
 * depends on when and where they run.
 */
package app.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * UI工具和通用工具方法
 * <p>
 * 包含日志格式化、元素追加、参数检查、资源关闭、输入法泄漏修复、
 * 时间格式化、Toolbar标题查找、文件读取和整数范围限制等功能
 * </p>
 */
public class AndroidUtils {
    public static Method cachedMethod;
    public static Context cachedContext;
    public static boolean active;
    public static boolean pending;

    /**
     * 格式化日志详细信息
     * 将来源名称、填充后的标签和条目名称输出到日志系统
     * 
     * @param entry 日志条目对象
     * @param source 日志源对象
     * @param label 标签字符串
     */
    public static final void logFine(gj.a_2 entry, gj.c_2 source, String label) {
        // The line is source.f, one space, the label left-justified and padded with spaces to at
        // least 22 characters, a colon and space, then entry.c; a label longer than 22 characters
        // is not cut, so the colon simply moves right.
        gj.d_2.i.fine(source.f + " " + String.format("%-22s", new Object[]{label}) + ": " + entry.c);
    }

    /**
     * 将元素追加到可追加对象
     * 有转换函数时通过转换函数追加，否则按元素类型追加
     * 
     * @param appendable 可追加对象
     * @param element 要追加的元素
     * @param transform 转换函数
     */
    public static final <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        // A non-null transform wins over the element's own type, so even a CharSequence element
        // goes through it.
        if (transform != null) {
            appendable.append(transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            // Null is matched here because instanceof is false for null; per the Appendable
            // contract a null CharSequence appends the four characters "null".
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            // Any other object is appended as String.valueOf(element), e.g. an Integer 42 adds
            // "42".
            appendable.append(String.valueOf(element));
        }
    }

    /**
     * 检查参数条件
     * 验证条件是否满足，不满足则抛出异常
     * 
     * @param condition 要检查的条件
     * @param message 错误消息
     */
    public static void checkArgument(boolean condition, String message) {
        // A true condition returns silently; a false one throws with message as the exception
        // text, and that text may be null.
        if (condition == false) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * 关闭资源并处理异常
     * 已有异常时，关闭过程中的异常作为被抑制异常附加到原异常上
     * 
     * @param closeable 可关闭对象
     * @param cause 异常对象
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        // A null closeable does nothing, whether or not cause is set.
        if (closeable != null) {
            if (cause != null) {
                try {
                    closeable.close();
                } catch (Throwable th) {
                    // With cause present, any Throwable from close, Errors included, is handed to
                    // StringUtils.addSuppressedException with cause and not rethrown, leaving
                    // cause as the only exception for the caller to propagate.
                    StringUtils.addSuppressedException(cause, th);
                }
            } else {
                // Without a cause, an IOException from close reaches the caller unchanged.
                closeable.close();
            }
        }
    }

    /**
     * 修复输入法内存泄漏
     * 通过反射清理InputMethodManager中的内存泄漏引用
     * 
     * @param context 上下文对象
     */
    public static void fixInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }
        try {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager manager = (InputMethodManager) context.getSystemService("input_method");
            if (manager == null) {
                return;
            }
            // The three private fields are read by name through reflection in this order; a field
            // missing on the running platform or refused access throws inside the inner try, which
            // only skips that name.
            for (String fieldName : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
                try {
                    Field field = manager.getClass().getDeclaredField(fieldName);
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    Object value = field.get(manager);
                    // An empty field or a value that is not a View is skipped and the next name is
                    // tried.
                    if (value == null || !(value instanceof View)) {
                        continue;
                    } else if (((View) value).getContext() != context) {
                        // A View tied to a different Context ends the whole method at once, so
                        // later names stay untouched; e.g. if mCurRootView belongs to another
                        // Context, mServedView is not cleared even when it belongs to context.
                        return;
                    } else {
                        // Only a View whose getContext() is this very instance (a reference
                        // comparison) is set to null.
                        field.set(manager, null);
                    }
                } catch (Throwable th) {
                }
            }
        } catch (Exception e) {
            // Reached only for failures outside the per-field try, such as getSystemService
            // throwing; the trace is printed and the method returns.
            e.printStackTrace();
        }
    }

    /**
     * 格式化时间持续时间
     * 将纳秒时间格式化为易读的时间字符串
     * 
     * @param nanos 纳秒时间
     * @return 格式化的时间字符串
     */
    public static final String formatDuration(long nanos) {
        // Each branch rounds to the nearest unit by adding half a unit, and each threshold sits
        // half a unit below 1000, so rounding never prints 1000 of the smaller unit: 999_400 ns
        // gives (999_400+500)/1000 = 999 µs, while 999_600 ns falls to the ms branch as
        // (999_600+500_000)/1_000_000 = 1 ms.
        String text;
        // Negative spans mirror the positive chain by subtracting half a unit, since integer
        // division truncates toward zero: -1_500 ns gives (-1_500-500)/1000 = -2 µs.
        if (nanos <= -999500000) {
            StringBuilder builder = new StringBuilder();
            builder.append((nanos - 500000000) / 1000000000);
            // Seconds carry a trailing space so that the three suffixes, "s ", "ms" and "µs", are
            // equally wide.
            builder.append(" s ");
            text = builder.toString();
        } else if (nanos <= -999500) {
            StringBuilder builder = new StringBuilder();
            builder.append((nanos - 500000) / 1000000);
            builder.append(" ms");
            text = builder.toString();
        } else if (nanos <= 0) {
            StringBuilder builder = new StringBuilder();
            builder.append((nanos - 500) / 1000);
            builder.append(" µs");
            text = builder.toString();
        } else if (nanos < 999500) {
            StringBuilder builder = new StringBuilder();
            builder.append((nanos + 500) / 1000);
            builder.append(" µs");
            text = builder.toString();
        } else if (nanos < 999500000) {
            StringBuilder builder = new StringBuilder();
            builder.append((nanos + 500000) / 1000000);
            builder.append(" ms");
            text = builder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append((nanos + 500000000) / 1000000000);
            builder.append(" s ");
            text = builder.toString();
        }
        // Right-justifies to at least six characters, e.g. 1_234_567 ns becomes "1 ms" padded to "
        // 1 ms"; longer text such as "-999 ms" keeps its full length.
        return String.format("%6s", new Object[]{text});
    }

    /**
     * 格式化相对时间
     * 将时间戳格式化为相对时间描述（如：3分钟前、2小时前等）
     * 
     * @param time 目标时间戳
     * @param now 当前时间戳
     * @return 格式化的相对时间字符串
     */
    public static String formatRelativeTime(long time, long now) {
        if (time < 0 || now < 0) {
            return "";
        }
        // Whole elapsed seconds, truncated toward zero: 90_500 ms apart gives 90, and a target
        // less than a second ahead gives 0, which prints 0秒前.
        int seconds = (int) ((now - time) / 1000);
        // A day or more apart falls through to a calendar date, while a target a second or more in
        // the future gives negative seconds and returns the empty string.
        if (seconds >= 86400 || seconds < 0) {
            if (seconds < 0) {
                return "";
            }
            String pattern;
            Date current = new Date();
            Date target = new Date(time);
            // Targets on or after January 1 of this year, at local midnight, print without the year.
            if (!target.before(new Date(current.getYear(), 0, 1))) {
                pattern = "MM-dd";
            } else {
                pattern = "yyyy-MM-dd";
            }
            // A target from an earlier year, e.g. the last day of the previous year, prints as
            // yyyy-MM-dd.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(target);
        } else if (seconds < 60) {
            StringBuilder builder = new StringBuilder();
            // Under a minute counts whole seconds, e.g. 45 s gives 45秒前.
            builder.append(seconds);
            builder.append("秒前");
            return builder.toString();
        } else if (seconds < 3600) {
            StringBuilder builder = new StringBuilder();
            // Minutes round down, so 119 s gives 1分钟前.
            builder.append(seconds / 60);
            builder.append("分钟前");
            return builder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            // Hours round down too, so 7_199 s gives 1小时前.
            builder.append(seconds / 3600);
            builder.append("小时前");
            return builder.toString();
        }
    }

    /**
     * 格式化相对日期
     * 将时间戳格式化为相对日期描述（如：一天前、两天前等）
     * 
     * @param time 目标时间戳
     * @return 格式化的相对日期字符串
     */
    public static String formatRelativeDate(long time) {
        String pattern;
        Date target = new Date(time);
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        // Fields 11, 12, 13 and 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
        // todayStart is local midnight at the start of today.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date todayStart = calendar.getTime();
        // Each boundary steps back a fixed 86_400_000 ms from the one before it, giving the starts
        // of the seven previous days; oneDayAgo is midnight at the start of yesterday.
        Date oneDayAgo = new Date(todayStart.getTime() - 86400000);
        Date twoDaysAgo = new Date(oneDayAgo.getTime() - 86400000);
        Date threeDaysAgo = new Date(twoDaysAgo.getTime() - 86400000);
        Date fourDaysAgo = new Date(threeDaysAgo.getTime() - 86400000);
        Date fiveDaysAgo = new Date(fourDaysAgo.getTime() - 86400000);
        Date sixDaysAgo = new Date(fiveDaysAgo.getTime() - 86400000);
        Date sevenDaysAgo = new Date(sixDaysAgo.getTime() - 86400000);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(now);
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTime(target);
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so this branch is taken when the
        // target falls on today's date.
        if (nowCalendar.get(1) == targetCalendar.get(1) && nowCalendar.get(2) == targetCalendar.get(2) && nowCalendar.get(5) == targetCalendar.get(5)) {
            // Same-day targets a minute or more in the past go to formatRelativeTime, which yields
            // minutes or hours there (90 minutes earlier gives 1小时前); anything closer, a later
            // time today included, is 刚刚.
            if ((now.getTime() - target.getTime()) / 1000 >= 60) {
                return formatRelativeTime(target.getTime(), now.getTime());
            }
            return "刚刚";
        } else if (!target.before(oneDayAgo)) {
            return "一天前";
        } else {
            // Boundaries are tested from nearest outward, so the first match names the day: noon
            // three days before today is before twoDaysAgo but not before threeDaysAgo, giving
            // 三天前.
            if (!target.before(twoDaysAgo)) {
                return "两天前";
            }
            if (!target.before(threeDaysAgo)) {
                return "三天前";
            }
            if (!target.before(fourDaysAgo)) {
                return "四天前";
            }
            if (!target.before(fiveDaysAgo)) {
                return "五天前";
            }
            if (!target.before(sixDaysAgo)) {
                return "六天前";
            }
            if (!target.before(sevenDaysAgo)) {
                return "七天前";
            }
            // Past the seventh boundary, the year is printed only when it differs from the current
            // year.
            Calendar targetYearCalendar = Calendar.getInstance();
            targetYearCalendar.setTime(target);
            Calendar nowYearCalendar = Calendar.getInstance();
            nowYearCalendar.setTime(now);
            if (targetYearCalendar.get(1) == nowYearCalendar.get(1)) {
                pattern = "MM-dd";
            } else {
                pattern = "yyyy-MM-dd";
            }
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(target);
        }
    }

    /**
     * 查找工具栏标题
     * 在工具栏中查找特定文本的标题视图
     * 
     * @param toolbar 工具栏对象
     * @param text 目标文本
     * @return 找到的标题视图，如果未找到则返回null
     */
    public static TextView findTitleView(Toolbar toolbar, CharSequence text) {
        // Only direct children are scanned, in child order; the first TextView whose text
        // TextUtils.equals the given text is returned, and a Toolbar with no such child yields
        // null.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), text)) {
                    return textView;
                }
            }
        }
        return null;
    }

    /**
     * 读取文件文本内容
     * 从指定路径读取文件内容并返回字符串
     * 
     * @param dir 父目录路径
     * @param fileName 文件名
     * @return 文件内容字符串，如果文件不存在则返回null
     */
    public static String readFile(String dir, String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(dir, fileName);
            // A missing file is the only case that returns null; other failures return text or
            // throw.
            if (!file.exists()) {
                return null;
            }
            // Bytes are decoded as UTF-8 whatever the device's default charset is.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    // readLine strips line terminators and none are added back, so a file with the
                    // lines "a" and "b" returns "ab".
                    builder.append(line);
                } else {
                    try {
                        reader.close();
                    } catch (Throwable th) {
                    }
                    return builder.toString();
                }
            }
        } catch (IOException e) {
            // An IOException, from opening or reading, closes any open reader and returns the
            // lines joined so far; if opening fails the result is the empty string.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable th) {
                }
            }
            return builder.toString();
        } catch (Throwable th3) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable th) {
                }
            }
            // Any other Throwable, such as a RuntimeException, is rethrown after the reader is
            // closed.
            throw th3;
        }
    }

    /**
     * 限制整数在指定范围内
     * 确保整数值在最小值和最大值之间
     * 
     * @param value 要限制的整数
     * @param min 最小值
     * @param max 最大值
     * @return 限制后的整数
     */
    public static int clamp(int value, int min, int max) {
        // min is tested first, so when min exceeds max the result is min: clamp(5, 10, 3) returns
        // 10, while clamp(12, 0, 10) returns 10 as the upper bound.
        return value < min ? min : value > max ? max : value;
    }
}
