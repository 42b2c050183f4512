/*
 * Static helpers for strings, hashing, parsing, executors and device adapters. The text helpers
 * (ASCII case folding, blank checks, numeric parsing with a zero fallback, URL parameter
 * splitting) work on their input alone. sha1Utf8Hex and encode return lowercase hex and turn
 * failures into null or an empty string instead of throwing. Four getters lazily create shared
 * executors and a main-thread scheduler, each stored in a static field of another class under that
 * class's lock, so every later call returns the same instance. getVendorAdapter picks an adapter
 * from Build.BRAND, and then from system properties read by getSystemProperty through reflection.
 */
package app.pay;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import adapter.MeizuAdapter;
import adapter.OppoAdapter;
import collect.ValueCollector;
import core.CameraException;
import core.VivoAdapter;
import event.EventBuilder;
import executor.DiskExecutor;
import executor.HandlerScheduledExecutor;
import executor.NetworkExecutor;
import executor.SchedulerHolder;
import executor.SerialExecutor;
import msa.MsaUtils;
import platform.ThrowableHelper;
import report.EventReporter;
import response.RawResponse;
import rom.RomAdapter;
import validation.ValidationUtils;
import vendor.EmuiAdapter;
import vendor.LenovoAdapter;
import vendor.SamsungAdapter;

public class StringUtils {

    /**
     * Each digest byte becomes two lowercase hex characters built by hand, 40 in all. The input is
     * encoded as ISO-8859-1, so the result matches sha1Utf8Hex for ASCII text only, and blank
     * input is hashed rather than rejected.
     */
    public static String sha1Latin1Hex(String inputStr) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] digest = new byte[0];
        try {
            digest = inputStr.getBytes("iso-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        md.update(digest, 0, digest.length);
        byte messageDigest[] = md.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte b : messageDigest) {
            // k holds the high nibble first (the & 0x0F drops the sign extension of the promoted
            // byte), then the low nibble, and j ends the loop after the second pass. Values 0–9
            // map from '0' (0x30) upward and 10–15 from 'a' (0x61) upward, so byte 0xAF gives 'a'
            // then 'f'.
            for (int k = b >>> 4 & 0x0F, j = 0; ; k = b & 0x0F, j++) {
                if (0 <= k && k <= 9) {
                    k -= 0;
                    k += 0x30;
                } else {
                    k -= 10;
                    k += 0x61;
                }

                hexString.append((char) k);

                if (j >= 1) {
                    break;
                }
            }
        }
        return hexString.toString();
    }

    /**
     * 反射系统属性值
     */
    public static String getSystemProperty(String key) {
        // SystemProperties is hidden from the public SDK, so it is reached by reflection. Any
        // failure, including a missing class or method, returns the empty default.
        String ret = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getDeclaredMethod("get", String.class);
            ret = (String) m.invoke(null, key);
        } catch (Throwable e) {

        }
        return ret;
    }

    /**
     * 获取厂商接口
     */
    public static RomAdapter getVendorAdapter(Context context) {
        // Brands are matched case-insensitively in a fixed order, and the first match wins. A null
        // or empty brand returns null before any property is read.
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return null;
        }
        if (brand.equalsIgnoreCase("huawei") || brand.equalsIgnoreCase("honor")
                || brand.equalsIgnoreCase("华为")) {
            return new EmuiAdapter();
        } else if (brand.equalsIgnoreCase("xiaomi")
                || brand.equalsIgnoreCase("redmi")
                || brand.equalsIgnoreCase("meitu")
                || brand.equalsIgnoreCase("小米")
                || brand.equalsIgnoreCase("blackshark")) {

            return new MsaUtils(1);
        } else if (brand.equalsIgnoreCase("vivo")) {
            return new VivoAdapter(1);
        } else if (brand.equalsIgnoreCase("oppo") || brand.equalsIgnoreCase("oneplus")
                || brand.equalsIgnoreCase("realme")) {
            return new OppoAdapter();
        } else if (brand.equalsIgnoreCase("lenovo")
                || brand.equalsIgnoreCase("zuk")) {
            return new LenovoAdapter();
        } else if (brand.equalsIgnoreCase("nubia")) {
            return new SchedulerHolder(3);
        } else if (brand.equalsIgnoreCase("samsung")) {
            return new SamsungAdapter();
        }

        // Reached only for brands not matched above. Either property being non-empty selects
        // EmuiAdapter, and this check runs before the "meizu"/"mblu" one, so such a device with
        // either property set also gets EmuiAdapter.
        String emuiVersion = getSystemProperty("ro.build.version.emui");
        String hwVersion = getSystemProperty("hw_sc.build.platform.version");
        if (!(TextUtils.isEmpty(emuiVersion) && TextUtils.isEmpty(hwVersion))) {
            return new EmuiAdapter();
        } else if (brand.equalsIgnoreCase("meizu")
                || brand.equalsIgnoreCase("mblu")) {
            return new MeizuAdapter(1);
        }

        // Any other brand without those properties gets null, so callers must handle a missing
        // adapter.
        return null;
    }

    public static final void addSuppressedException(Throwable th, Throwable exception) {
        ValidationUtils.checkNotNullParameter(th, "<this>");
        ValidationUtils.checkNotNullParameter(exception, "exception");
        // The self case is skipped, so th never records itself as its own suppressed exception.
        if (th != exception) {
            ThrowableHelper.instance.addSuppressed(th, exception);
        }
    }

    /**
     * Wrap results with CameraException
     */
    public static CameraException wrapResult(RawResponse r) {
        // Statuses 1 to 5 keep their number as the type, 10001 maps to 6, and every other status
        // maps to 0. The whole response is also kept in the exception, and r must be non-null.
        int type;
        switch (r.status) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 4:
                type = 4;
                break;
            case 5:
                type = 5;
                break;
            case 10001:
                type = 6;
                break;
            default:
                type = 0;
        }
        return new CameraException(type, r);
    }

    public static Executor getDiskExecutor() {
        // This is double-checked lazy creation: the unsynchronized read serves the common case,
        // and the re-check under the class lock makes racing first callers create only one
        // DiskExecutor. The network and serial getters below follow the same pattern.
        if (DiskExecutor.instance != null) {
            return DiskExecutor.instance;
        }

        synchronized (DiskExecutor.class) {
            if (DiskExecutor.instance == null) {
                DiskExecutor.instance = new DiskExecutor();
            }
        }
        return DiskExecutor.instance;
    }

    public static boolean equalsIgnoreCaseAscii(
            CharSequence s1,
            CharSequence t2) {
        // length is read before the identity check, so s1 must be non-null; t2 must be non-null
        // unless it is the same object.
        int length = s1.length();

        if (s1 == t2) {
            return true;
        } else if (length != t2.length()) {
            return false;
        } else {
            for (int i = 0; i < length; ++i) {
                char c1 = s1.charAt(i);
                char c2 = t2.charAt(i);
                if (c1 != c2) {
                    // Note that this check obscures whether c1 < c2 or c2 > c1.
                    // But that's ok because the equalsIgnoreCase() contract doesn't
                    // ask us to make that comparison.
                    int upper1 = (char) ((c1 | (char) 0x20) - (char) 'a');
                    // c | 0x20 folds 'A'–'Z' onto 'a'–'z', and the char cast turns anything below
                    // 'a' into a large value, so only letters fall in 0–25. 'Q' (0x51) gives 16,
                    // while '@' (0x40) becomes 0x60 - 0x61, which wraps to 65535 and returns
                    // false.
                    if (upper1 >= (char) ('z' - 'a' + 1)) {
                        return false;
                    }
                    // c2 needs no range check of its own, because a folded value equal to upper1
                    // is a letter too.
                    int upper2 = (char) ((c2 | (char) 0x20) - (char) 'a');
                    if (upper1 != upper2) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    public static Map<String, String> parseUrlParams(String url) {
        int colonIndex = url.indexOf("://");
        if (colonIndex < 0) {
            return null;
        }
        HashMap<String, String> params = new HashMap<>();
        String action = url.substring(0, colonIndex + 3);
        params.put("action", action);
        if (action.length() >= url.length()) {
            return params;
        }
        String[] list = url.substring(action.length()).split("&");
        for (String ele : list) {
            String[] kv = ele.split("=");
            if (kv.length == 2) {
                // An att[] value such as "x:y" is stored under "att[]_x" with the full value
                // "x:y". Values that do not split into exactly two parts on ':' get an empty key
                // from mergeKs and are skipped.
                if (kv[0].equals("att[]")) {
                    String mergedKey = StringUtils.mergeKs("att[]", kv[1]);
                    if (!TextUtils.isEmpty(mergedKey)) {
                        params.put(mergedKey, kv[1]);
                    }
                } else {
                    params.put(kv[0], kv[1]);
                }
            }
        }
        return params;
    }

    private static String mergeKs(String k1, String k2) {
        String[] subKeys;
        if (TextUtils.isEmpty(k1) || TextUtils.isEmpty(k2)) {
            return "";
        }
        subKeys = k2.split(":");
        if (subKeys.length != 2) {
            return "";
        }
        return k1 + "_" + subKeys[0];
    }

    public static Executor getNetworkExecutor() {
        if (NetworkExecutor.instance != null) {
            return NetworkExecutor.instance;
        }

        synchronized (NetworkExecutor.class) {
            if (NetworkExecutor.instance == null) {
                NetworkExecutor.instance = new NetworkExecutor();
            }
        }
        return NetworkExecutor.instance;
    }

    public static Executor getSerialExecutor() {
        if (SerialExecutor.instance != null) {
            return SerialExecutor.instance;
        }

        synchronized (SerialExecutor.class) {
            if (SerialExecutor.instance == null) {
                SerialExecutor.instance = new SerialExecutor();
            }
        }
        return SerialExecutor.instance;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static ScheduledExecutorService getMainScheduler() {
        if (SchedulerHolder.mainScheduler != null) {
            return SchedulerHolder.mainScheduler;
        }

        synchronized (SchedulerHolder.class) {
            if (SchedulerHolder.mainScheduler == null) {
                // The scheduler is built on a Handler bound to the main looper.
                SchedulerHolder.mainScheduler = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return SchedulerHolder.mainScheduler;
    }

    /**
     * If r1 is given, the value for each key in ks is added to r1 and r1 is returned, unchanged
     * when ks is null or empty. Without r1, one key returns the map's own value (possibly null)
     * rather than a new collector, several keys fill a new ValueCollector, and null or empty ks
     * gives null. A missing key passes null to add.
     */
    public static ValueCollector mergeValues(ValueCollector r1, String[] ks, Map<String, ValueCollector> values) {
        if (r1 != null) {
            if (ks != null && ks.length == 1) {
                r1.add(values.get(ks[0]));
                return r1;
            }

            if (ks != null && ks.length > 1) {
                for (String k : ks) {
                    r1.add(values.get(k));
                }
                return r1;
            }
            return r1;
        } else {
            if (ks == null) {
                return null;
            }

            if (ks.length == 1) {
                return values.get(ks[0]);
            } else if (ks.length > 1) {
                ValueCollector r2 = new ValueCollector();
                for (String k : ks) {
                    r2.add(values.get(k));
                }
                return r2;
            }
        }
        return null;
    }

    public static Double toDoubleOrZero(String inputStr) {
        try {
            if (isNullOrEmpty(inputStr)) {
                return 0.0;
            }

            // The pattern allows only an optional sign followed by digits and dots, so "-12.5"
            // parses while exponents and spaces give 0.0. Text that passes but is not a number,
            // such as "+", "." or "1.2.3", makes parseDouble throw and also gives 0.0.
            if (!Pattern.compile("^[-\\+]?[.\\d]*$").matcher(inputStr).matches()) {
                return 0.0;
            }

            return Double.parseDouble(inputStr);
        } catch (NumberFormatException nfe) {
            return 0.0;
        }
    }

    public static int toIntOrZero(String inputStr) {
        try {
            if (isNullOrEmpty(inputStr)) {
                return 0;
            }

            // Only unsigned digit strings pass, so "-5" and " 7" give 0. "99999999999" passes the
            // pattern, but parseInt overflows and the catch returns 0.
            if (!Pattern.compile("[0-9]*").matcher(inputStr).matches()) {
                return 0;
            }

            return Integer.parseInt(inputStr);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    public static String toLowerCaseAscii(String s) {
        int n = s.length();
        for (int i = 0; i != n; ++i) {
            char c = s.charAt(i);
            // The string is copied only once an uppercase ASCII letter is found, and conversion
            // starts there; without one, the same instance is returned. XOR with ' ' (0x20) flips
            // the case bit, so 'A' (0x41) becomes 'a' (0x61). Non-ASCII letters are left
            // unchanged.
            if (c >= 'A' && c <= 'Z') {
                char[] charArray = s.toCharArray();
                for (; i != n; ++i) {
                    c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return s;
    }

    public static String toUpperCaseAscii(String s) {
        int n = s.length();
        for (int i = 0; i != n; ++i) {
            char c = s.charAt(i);
            // This mirrors toLowerCaseAscii: only 'a'–'z' are flipped, 'q' (0x71) to 'Q' (0x51),
            // and a string without lowercase ASCII letters is returned as the same instance.
            if (c >= 'a' && c <= 'z') {
                char[] charArray = s.toCharArray();
                for (; i != n; ++i) {
                    c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return s;
    }

    public static String getStringOrDefault(Map<String, String> data, String key, String backup) {
        if (data == null) {
            return backup;
        }

        // A missing key and a key mapped to null both give backup, as does a null map.
        String value = data.get(key);
        if (value != null) {
            return value;
        }
        return backup;
    }

    public static void reportIntPair(int arg1, int arg2) {
        try {
            // Exceptions while building or reporting the event are printed and swallowed, so they
            // never reach callers.
            EventBuilder eventBuilder = new EventBuilder(4);
            eventBuilder.append(arg1);
            eventBuilder.append(arg2);
            EventReporter.report(eventBuilder.toString(), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除文件或者文件夹
     *
     * @param fullPath           文件或者文件夹路径
     * @param isDeleteParentPart 为 true 时只删除文件夹中的内容，保留文件夹本身
     */
    public static void deleteRecursively(String fullPath, boolean isDeleteParentPart) {
        if (fullPath == null) {
            return;
        }
        File fullPathFile = new File(fullPath);
        if (!fullPathFile.exists()) {
            return;
        }
        if (fullPathFile.isFile()) {
            fullPathFile.delete();
            return;
        }

        // listFiles gives null on an I/O error, and then nothing is deleted.
        File[] files = fullPathFile.listFiles();
        if (files == null) {
            return;
        }

        // Contents go whole: subdirectories are removed with what they hold.
        for (File f : files) {
            deleteRecursively(f.getAbsolutePath(), false);
        }
        // Delete results are ignored throughout, and File.delete fails on a non-empty folder, so a
        // folder whose contents could not all be removed stays in place.
        if (!isDeleteParentPart) {
            // 同时删除文件夹本身
            fullPathFile.delete();
        }

    }

    /**
     * null, "" and text made only of Character.isWhitespace characters are blank. A no-break space
     * (U+00A0) is not whitespace there, so a string holding one counts as not blank.
     */
    public static boolean isBlank(String s) {
        if (s != null) {
            int n = s.length();

            if (n != 0) {
                for (int i = 0; i != n; ++i) {
                    if (!Character.isWhitespace(s.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean equalsNullSafe(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public static boolean isNotBlank(String paramString) {
        return !isBlank(paramString);
    }

    public static String sha1Utf8Hex(String src) {

        try {
            // This gives the same result as CollectionUtils.sha1Hex: 40 lowercase hex digits of
            // the UTF-8 bytes, or null for blank input or any failure.
            if (isBlank(src))
                return null;
            MessageDigest md = MessageDigest.getInstance("SHA-1");

            // SHA1 签名
            md.update(src.getBytes("UTF-8"));

            byte[] bts = md.digest();

            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < bts.length; i++) {
                sb.append(String.format("%02x", bts[i]));
            }
            return sb.toString();
        } catch (Exception localException) {
        }
        return null;
    }

    public static String gzipBase64(String paramString) {
        String paramString2 = "";
        try {
            // The output is Base64 of a 4-byte little-endian header holding paramString.length(),
            // followed by the gzip of the UTF-8 bytes. The header holds the UTF-16 char count, not
            // the byte count, so "héllo" gets 05 00 00 00 although its UTF-8 form is 6 bytes.
            byte[] postBytes = ByteBuffer.allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(paramString.length()).array();

            ByteArrayOutputStream localByteArrayOutputStream =
                    new ByteArrayOutputStream(paramString
                            .length());

            GZIPOutputStream gzos = new GZIPOutputStream(localByteArrayOutputStream);

            gzos.write(paramString.getBytes("UTF-8"));
            // gzos.close() must come before the buffer is read, because it writes the gzip
            // trailer; closing a ByteArrayOutputStream has no effect.
            gzos.close();
            localByteArrayOutputStream.close();
            byte[] byteGzip = new byte[postBytes.length + localByteArrayOutputStream.toByteArray().length];

            System.arraycopy(postBytes, 0, byteGzip, 0, postBytes.length);
            System.arraycopy(localByteArrayOutputStream.toByteArray(), 0, byteGzip, postBytes.length, localByteArrayOutputStream.toByteArray().length);
            // Flag 8 is Base64.URL_SAFE, so '-' and '_' replace '+' and '/'. Padding is kept, and
            // lines still wrap because NO_WRAP is not set.
            paramString2 = Base64.encodeToString(byteGzip, 8);
            return paramString2;
        } catch (Exception localException) {
        }
        // A null input throws inside the try and yields the empty string, as does any other
        // failure.
        return paramString2;

    }

    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }
    public static Map<String, String> parseQuery(String url) { return parseUrlParams(url); }
    public static int toInt(String inputStr) { return toIntOrZero(inputStr); }
    public static double parsePrice(String inputStr) { return toDoubleOrZero(inputStr); }

    /**
     * Password encoding before it is sent: the MD5 digest of the UTF-8 text as 32 lowercase hex
     * digits. Null counts as "".
     */
    public static String encode(String text) {
        try {
            // Any failure while hashing returns "" rather than a digest.
            byte[] bts = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bts) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A count for display: below 10000 as it is, from 10000 in 万 with one decimal ("12345" gives
     * "1.2万", "20000" gives "2万"). Null or non-numeric text gives "0".
     */
    public static String formatCount(String count) {
        // toIntOrZero accepts only unsigned digits, so n is never negative and bad text becomes 0.
        int n = toIntOrZero(count);
        if (n < 10000) {
            return String.valueOf(n);
        }
        // Locale.US fixes '.' as the separator, so the ".0" check works in every locale. %.1f
        // rounds half up: 19999 gives "2.0", trimmed to "2万", and 99999 gives "10万".
        String text = String.format(Locale.US, "%.1f", n / 10000.0);
        return (text.endsWith(".0") ? text.substring(0, text.length() - 2) : text) + "万";
    }

    /**
     * The last segment of the path without its extension: "/a/b/c.jpg" gives "c". Null or blank
     * gives "".
     */
    public static String getFileName(String path) {
        if (isBlank(path)) {
            return "";
        }
        // File.getName takes the part after the last separator. dot > 0 keeps names that start
        // with a dot whole, so ".nomedia" stays ".nomedia", and only the last extension is
        // removed: "a.tar.gz" gives "a.tar".
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
