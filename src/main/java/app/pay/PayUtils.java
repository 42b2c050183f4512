/*
 * Static helpers for a payment flow: reading or generating a device id, clearing a named config
 * entry from system properties and external storage, pulling a trade token out of a
 * semicolon-separated response and persisting it, mapping numeric result codes to localized
 * strings, and small media, animation, dialog and color utilities. saveTradeToken passes
 * parseTradeToken's result to a preference store. getErrorMessage sends each known code through
 * getResString, which reads the shared AppContext.context, so that context must be set before
 * either is called. The one piece of mutable state is the static dialog field, which
 * showLoadingDialog replaces on every call.
 */
package app.pay;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import storage.AppContext;
import callback.PayCallback;
import dialog.LoadingDialog;
import report.ErrorReporter;
import storage.PrefStore;
import text.StringFormat;
import util.ByteEncoder;
import util.Preconditions;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Random;

/**
 * Every member is static; callers use the class directly and never hold an instance.
 */
public class PayUtils {
  /**
   * Holds the loading dialog last opened by showLoadingDialog and stays null until the first such
   * call; because it is public and static, any code can read, dismiss or clear it between calls.
   */
  public static LoadingDialog dialog;

  /**
   * Builds the id in stages: a looked-up value from two system properties or a reflective call,
   * which may then be replaced by a generated 16-byte value passed through ByteEncoder; the result
   * can be null, empty or an id string depending on which stage last set it.
   */
  public static String getUuid(Context context) {
    String uuid = null;
    // The lookup branch is gated by Preconditions.isValid applied to a null literal rather than to
    // any value supplied by the caller; inside it, uuid first becomes the empty string.
    if (Preconditions.isValid((String) null)) {
      uuid = "";
      String property = SystemProps.getProperty("ro.aliyun.clouduuid", "");
      // The second property is read only when the first is null or empty, so a non-empty first
      // property always takes precedence.
      if (TextUtils.isEmpty(property)) {
        property = SystemProps.getProperty("ro.sys.aliyun.clouduuid", "");
      }

      if (TextUtils.isEmpty(property)) {
        try {
          // Invoking with a null target calls getCloudUUID as a static method; if the class or
          // method is absent, or the call throws, the exception is swallowed and uuid keeps the
          // empty string set above, while a successful call that returns null leaves uuid null.
          uuid = (String) Class.forName("com.yunos.baseservice.clouduuid.CloudUUID").getMethod("getCloudUUID").invoke((Object) null);
        } catch (Exception e) {
        }
      } else {
        uuid = property;
      }
    }

    // The generated value is used when Preconditions.isValid accepts whatever the lookup produced,
    // which may be null, the empty string or a real id.
    if (Preconditions.isValid(uuid)) {
      // Fallback: 16 bytes built from the current time and two random values
      int seconds = (int) (System.currentTimeMillis() / 1000L);
      // Casting nanoTime to int keeps only its low 32 bits; the seconds value is likewise
      // truncated to an int before conversion.
      int nanos = (int) System.nanoTime();
      int random1 = (new Random()).nextInt();
      int random2 = (new Random()).nextInt();
      byte[] secondsBytes = LogConfig.intToBytes(seconds);
      byte[] nanosBytes = LogConfig.intToBytes(nanos);
      byte[] random1Bytes = LogConfig.intToBytes(random1);
      byte[] random2Bytes = LogConfig.intToBytes(random2);
      // Each of the four ints is copied as exactly four bytes at offsets 0, 4, 8 and 12, so the
      // layout is seconds, nanos, random1, random2 with no gaps; this assumes intToBytes returns
      // at least four bytes.
      byte[] bytes = new byte[16];
      System.arraycopy(secondsBytes, 0, bytes, 0, 4);
      System.arraycopy(nanosBytes, 0, bytes, 4, 4);
      System.arraycopy(random1Bytes, 0, bytes, 8, 4);
      System.arraycopy(random2Bytes, 0, bytes, 12, 4);
      uuid = ByteEncoder.encode(bytes, 2);
    }

    return uuid;
  }

  /**
   * Removes the key from the JVM system properties, then, under the StringUtils guard, looks for
   * the file .SystemConfig/<key> under external storage. It returns "" when that file existed and
   * was deleted. It returns null when the file is absent, storage is not ready or an exception
   * occurs, and "" if the guard rejects.
   */
  public static String clearSystemConfig(String key) {
    // Catching Throwable also absorbs a null or empty key, which System.clearProperty rejects with
    // an exception, so the storage step still runs.
    try {
      System.clearProperty(key);
    } catch (Throwable e) {
    }

    String result = "";
    if (StringUtils.isEmpty("")) {
      // With key "pay_id" the relative path is ".SystemConfig/pay_id" on a Unix-style separator,
      // resolved against the external storage root.
      String configPath = ".SystemConfig" + File.separator + key;

      try {
        if (SystemProps.isExternalStorageReady()) {
          String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
          File file = new File(absolutePath, configPath);
          if (file.exists()) {
            // The delete result is not checked; reaching this return means only that the file
            // existed when tested.
            file.delete();
            return result;
          }
        }
      } catch (Exception e) {
      }

      // Reached when storage is not ready, the file does not exist, or a lookup threw; this is
      // what separates the null outcome from the "" outcome.
      result = null;
    }

    return result;
  }

  /**
   * Parses the token from the response and, when one is found, stores it under the preference key
   * pref_trade_token; an empty or missing token leaves any stored value untouched.
   */
  public static void saveTradeToken(PayCallback callback, Context context, String response) {
    try {
      String token = parseTradeToken(response);
      // Only whether a token exists is logged; the token text itself is never written to the log.
      LogConfig.log("mspl", "trade token: " + (TextUtils.isEmpty(token) ? "none" : "<redacted>"));
      if (!TextUtils.isEmpty(token)) {
        PrefStore.put(callback, context, "pref_trade_token", token);
      }

    } catch (Throwable e) {
      ErrorReporter.report(callback, "biz", "SaveTradeTokenError", e);
      LogConfig.logError(e);
    }
  }

  /**
   * Scans semicolon-separated parts for one shaped result={...}, splits its inner text on &, and
   * returns the value of the first trade_token field in that part. For
   * "resultStatus={9000};result={a=1&trade_token=\"abc\"}" the part result={a=1&trade_token="abc"}
   * yields fields a=1 and trade_token="abc", and the result is abc.
   */
  public static String parseTradeToken(String response) {
    if (TextUtils.isEmpty(response)) {
      return null;
    } else {
      // A semicolon or ampersand inside a token value would split it across parts or fields, so
      // such a token cannot be recovered whole.
      String[] parts = response.split(";");
      String token = null;

      // The outer loop does not stop after a match, so if several parts have the result={...}
      // shape, a token found in a later part overwrites an earlier one; a later matching part with
      // no token keeps the earlier token.
      for (int i = 0; i < parts.length; ++i) {
        if (parts[i].startsWith("result={") && parts[i].endsWith("}")) {
          // Offset 8 is the length of result={ and the trailing } is dropped, so result={x} gives
          // the inner text x.
          String[] fields = parts[i].substring(8, parts[i].length() - 1).split("&");

          for (int j = 0; j < fields.length; ++j) {
            // The quoted form is checked first; offset 13 is the length of trade_token=" and the
            // closing quote is dropped, so trade_token="abc" gives abc.
            if (fields[j].startsWith("trade_token=\"") && fields[j].endsWith("\"")) {
              token = fields[j].substring(13, fields[j].length() - 1);
              break;
            }

            // The unquoted form keeps everything after the 12-character prefix trade_token=, so
            // trade_token=abc gives abc; a value with an opening quote but no closing one also
            // lands here and keeps that leading quote.
            if (fields[j].startsWith("trade_token=")) {
              token = fields[j].substring(12);
              break;
            }
          }
        }
      }

      return token;
    }
  }

  /**
   * Returns the text between the first and second equals signs with every double quote removed:
   * a="b" gives b and a=b=c gives b. Input with no equals sign returns null, and so does "key=",
   * because split drops trailing empty strings. The argument must not be null, since split is
   * called on it directly.
   */
  public static String parseValue(String s) {
    String[] parts = s.split("=");
    String value;
    if (parts.length > 1) {
      value = parts[1];
      if (value.contains("\"")) {
        value = value.replaceAll("\"", "");
      }
    } else {
      value = null;
    }
    return value;
  }

  // Maps a result code to its localized message; unknown codes return the given fallback
  public static String getErrorMessage(int code, String fallback) {
    // Cases are matched by value, not by position, so the 6120–6224 group listed near the end is
    // still found; several codes, such as 40007 and 40008, share one resource, and any code not
    // listed returns the fallback unchanged, even when it is null.
    switch (code) {
      case -10001:
        return getResString(2131951861);
      case -10000:
        return getResString(2131951721);
      case 6106:
        return getResString(2131951620);
      case 6107:
        return getResString(2131951619);
      case 6200:
        return getResString(2131951677);
      case 6201:
        return getResString(2131951678);
      case -10114:
        return getResString(2131951870);
      case -10113:
        return getResString(2131951866);
      case -10112:
        return getResString(2131951857);
      case -10111:
        return getResString(2131951859);
      case -10110:
        return getResString(2131951856);
      case -10109:
        return getResString(2131951871);
      case -10108:
        return getResString(2131951872);
      case -10107:
        return getResString(2131951874);
      case -10106:
        return getResString(2131951862);
      case -10105:
        return getResString(2131951868);
      case -10104:
        return getResString(2131951858);
      case -10103:
        return getResString(2131951867);
      case -10102:
        return getResString(2131951863);
      case -10101:
        return getResString(2131951864);
      case -10009:
        return getResString(2131951860);
      case -10008:
        return getResString(2131951869);
      case -10007:
        return getResString(2131951875);
      case -10006:
        return getResString(2131951873);
      case -10005:
        return getResString(2131951865);
      case -10004:
        return getResString(2131951723);
      case -10003:
        return getResString(2131951724);
      case -302:
        return getResString(2131951720);
      case 6001:
        return getResString(2131951669);
      case 6002:
        return getResString(2131951878);
      case 6003:
        return getResString(2131951834);
      case 6004:
        return getResString(2131951641);
      case 6005:
        return getResString(2131951649);
      case 6006:
        return getResString(2131951628);
      case 6007:
        return getResString(2131951630);
      case 6008:
        return getResString(2131951631);
      case 6009:
        return getResString(2131951629);
      case 6010:
        return getResString(2131951638);
      case 6011:
        return getResString(2131951876);
      case 6012:
        return getResString(2131951846);
      case 6013:
        return getResString(2131951719);
      case 6014:
        return getResString(2131951660);
      case 6015:
        return getResString(2131951640);
      case 6016:
        return getResString(2131951644);
      case 6017:
        return getResString(2131951645);
      case 6018:
        return getResString(2131951810);
      case 6019:
        return getResString(2131951622);
      case 6020:
        return getResString(2131951624);
      case 6021:
        return getResString(2131951646);
      case 6022:
        return getResString(2131951639);
      case 6023:
        return getResString(2131951650);
      case 6024:
        return getResString(2131951882);
      case 6025:
        return getResString(2131951887);
      case 6026:
        return getResString(2131951659);
      case 6027:
        return getResString(2131951643);
      case 6028:
        return getResString(2131951662);
      case 6226:
        return getResString(2131951618);
      case 6250:
        return getResString(2131951681);
      case 6251:
        return getResString(2131951682);
      case 6254:
        return getResString(2131951683);
      case 6255:
        return getResString(2131951676);
      case 6256:
        return getResString(2131951680);
      case 6257:
        return getResString(2131951675);
      case 6258:
        return getResString(2131951674);
      case 6300:
        return getResString(2131951670);
      case 7001:
        return getResString(2131951621);
      case 7002:
        return getResString(2131951888);
      case 7003:
        return getResString(2131951642);
      case 7004:
        return getResString(2131951625);
      case 7005:
        return getResString(2131951627);
      case 7006:
        return getResString(2131951623);
      case 7007:
        return getResString(2131951626);
      case 7503:
        return getResString(2131951881);
      case 7504:
        return getResString(2131951886);
      case 7505:
        return getResString(2131951885);
      case 7506:
        return getResString(2131951880);
      case 7507:
        return getResString(2131951883);
      case 7508:
        return getResString(2131951884);
      case 8001:
        return getResString(2131951892);
      case 8002:
        return getResString(2131951700);
      case 8501:
        return getResString(2131951690);
      case 8502:
        return getResString(2131951692);
      case 8503:
        return getResString(2131951691);
      case 8504:
        return getResString(2131951694);
      case 8505:
        return getResString(2131951689);
      case 8506:
        return getResString(2131951693);
      case 8507:
        return getResString(2131951698);
      case 8508:
        return getResString(2131951697);
      case 8509:
        return getResString(2131951696);
      case 8510:
        return getResString(2131951695);
      case 9001:
        return getResString(2131951684);
      case 9002:
        return getResString(2131951686);
      case 9003:
        return getResString(2131951688);
      case 9004:
        return getResString(2131951687);
      case 9005:
        return getResString(2131951685);
      case 9501:
        return getResString(2131951709);
      case 9502:
        return getResString(2131951707);
      case 9503:
        return getResString(2131951702);
      case 9504:
        return getResString(2131951703);
      case 9505:
        return getResString(2131951715);
      case 9506:
        return getResString(2131951710);
      case 9507:
        return getResString(2131951722);
      case 9508:
        return getResString(2131951708);
      case 9509:
        return getResString(2131951701);
      case 9510:
        return getResString(2131951705);
      case 9511:
        return getResString(2131951704);
      case 9512:
        return getResString(2131951712);
      case 9513:
        return getResString(2131951714);
      case 9514:
        return getResString(2131951617);
      case 9515:
        return getResString(2131951713);
      case 9516:
        return getResString(2131951711);
      case 9517:
        return getResString(2131951706);
      case 9518:
        return getResString(2131951717);
      case 9519:
        return getResString(2131951718);
      case 9520:
        return getResString(2131951716);
      case 10002:
        return getResString(2131951729);
      case 10003:
        return getResString(2131951784);
      case 10004:
        return getResString(2131951849);
      case 10005:
        return getResString(2131951781);
      case 10006:
        return getResString(2131951896);
      case 10007:
        return getResString(2131951798);
      case 10008:
        return getResString(2131951792);
      case 10009:
        return getResString(2131951809);
      case 10010:
        return getResString(2131951797);
      case 10011:
        return getResString(2131951793);
      case 10012:
        return getResString(2131951791);
      case 10013:
        return getResString(2131951783);
      case 10014:
        return getResString(2131951787);
      case 10015:
        return getResString(2131951790);
      case 10016:
        return getResString(2131951799);
      case 10017:
        return getResString(2131951808);
      case 10018:
        return getResString(2131951805);
      case 10019:
        return getResString(2131951782);
      case 10021:
        return getResString(2131951788);
      case 10023:
        return getResString(2131951807);
      case 10024:
        return getResString(2131951801);
      case 10025:
        return getResString(2131951789);
      case 10026:
        return getResString(2131951806);
      case 10030:
        return getResString(2131951803);
      case 10031:
        return getResString(2131951804);
      case 10032:
        return getResString(2131951802);
      case 10033:
        return getResString(2131951796);
      case 10034:
        return getResString(2131951800);
      case 10035:
        return getResString(2131951795);
      case 10036:
        return getResString(2131951785);
      case 10037:
        return getResString(2131951786);
      case 10038:
        return getResString(2131951794);
      case 20001:
        return getResString(2131951827);
      case 20002:
        return getResString(2131951816);
      case 20003:
        return getResString(2131951817);
      case 20004:
        return getResString(2131951825);
      case 20005:
        return getResString(2131951729);
      case 20006:
        return getResString(2131951828);
      case 20007:
        return getResString(2131951815);
      case 20009:
        return getResString(2131951813);
      case 20010:
        return getResString(2131951826);
      case 20011:
        return getResString(2131951898);
      case 20012:
        return getResString(2131951830);
      case 20016:
        return getResString(2131951829);
      case 20018:
        return getResString(2131951814);
      case 30001:
        return getResString(2131951773);
      case 30002:
        return getResString(2131951774);
      case 30003:
        return getResString(2131951762);
      case 30004:
        return getResString(2131951765);
      case 30005:
        return getResString(2131951779);
      case 30006:
        return getResString(2131951729);
      case 30007:
        return getResString(2131951775);
      case 30008:
        return getResString(2131951780);
      case 30009:
        return getResString(2131951763);
      case 30010:
        return getResString(2131951895);
      case 30011:
        return getResString(2131951770);
      case 30012:
        return getResString(2131951777);
      case 30013:
        return getResString(2131951768);
      case 30014:
        return getResString(2131951776);
      case 30515:
        return getResString(2131951772);
      case 30516:
        return getResString(2131951766);
      case 30525:
        return getResString(2131951771);
      case 30539:
        return getResString(2131951767);
      case 30540:
        return getResString(2131951764);
      case 30614:
        return getResString(2131951778);
      case 31707:
        return getResString(2131951769);
      case 31804:
        return getResString(2131951616);
      case 40001:
        return getResString(2131951839);
      case 40002:
        return getResString(2131951835);
      case 40003:
        return getResString(2131951836);
      case 40004:
        return getResString(2131951837);
      case 40005:
        return getResString(2131951842);
      case 40006:
        return getResString(2131951838);
      case 40007:
        return getResString(2131951841);
      case 40008:
        return getResString(2131951841);
      case 40009:
        return getResString(2131951844);
      case 40601:
        return getResString(2131951843);
      case 40605:
        return getResString(2131951845);
      case 40610:
        return getResString(2131951840);
      case 50001:
        return getResString(2131951616);
      case 50002:
        return getResString(2131951773);
      case 50003:
        return getResString(2131951765);
      case 50004:
        return getResString(2131951729);
      case 50005:
        return getResString(2131951775);
      case 60002:
        return getResString(2131951748);
      case 60003:
        return getResString(2131951743);
      case 60004:
        return getResString(2131951747);
      case 60005:
        return getResString(2131951747);
      case 60006:
        return getResString(2131951751);
      case 60007:
        return getResString(2131951756);
      case 60008:
        return getResString(2131951755);
      case 60009:
        return getResString(2131951750);
      case 60010:
        return getResString(2131951746);
      case 60011:
        return getResString(2131951759);
      case 60012:
        return getResString(2131951760);
      case 60013:
        return getResString(2131951757);
      case 60014:
        return getResString(2131951745);
      case 60015:
        return getResString(2131951749);
      case 60016:
        return getResString(2131951758);
      case 60017:
        return getResString(2131951753);
      case 60018:
        return getResString(2131951754);
      case 60019:
        return getResString(2131951754);
      case 60020:
        return getResString(2131951752);
      case 70001:
        return getResString(2131951737);
      case 70002:
        return getResString(2131951736);
      case 70003:
        return getResString(2131951735);
      case 70005:
        return getResString(2131951735);
      case 70009:
        return getResString(2131951739);
      case 70013:
        return getResString(2131951738);
      case 70014:
        return getResString(2131951740);
      case 70016:
        return getResString(2131951741);
      case 70020:
        return getResString(2131951742);
      case 70050:
        return getResString(2131951728);
      case 70051:
        return getResString(2131951726);
      case 70052:
        return getResString(2131951732);
      case 70101:
        return getResString(2131951655);
      case 70107:
        return getResString(2131951733);
      case 70114:
        return getResString(2131951734);
      case 70169:
        return getResString(2131951730);
      case 70206:
        return getResString(2131951731);
      case 70398:
        return getResString(2131951727);
      case 70402:
        return getResString(2131951894);
      case 70403:
        return getResString(2131951725);
      case 70500:
        return getResString(2131951729);
      case 80001:
        return getResString(2131951761);
      case 80002:
        return getResString(2131951744);
      case 80101:
        return getResString(2131951671);
      case 90001:
        return getResString(2131951824);
      case 90002:
        return getResString(2131951818);
      case 90003:
        return getResString(2131951823);
      case 90005:
        return getResString(2131951820);
      case 90006:
        return getResString(2131951822);
      case 90007:
        return getResString(2131951811);
      case 90009:
        return getResString(2131951725);
      case 90010:
        return getResString(2131951819);
      case 90011:
        return getResString(2131951832);
      case 90012:
        return getResString(2131951833);
      case 90026:
        return getResString(2131951831);
      case 90031:
        return getResString(2131951821);
      case 90044:
        return getResString(2131951897);
      case 90048:
        return getResString(2131951616);
      case 90101:
        return getResString(2131951699);
      case 90992:
        return getResString(2131951729);
      case 90994:
        return getResString(2131951729);
      case 90995:
        return getResString(2131951729);
      case 91000:
        return getResString(2131951729);
      case 91101:
        return getResString(2131951877);
      case 93000:
        return getResString(2131951812);
      case 114000:
        return getResString(2131951851);
      case 114001:
        return getResString(2131951847);
      case 114002:
        return getResString(2131951854);
      case 114003:
        return getResString(2131951853);
      case 114004:
        return getResString(2131951852);
      case 114005:
        return getResString(2131951855);
      case 114011:
        return getResString(2131951849);
      case 115000:
        return getResString(2131951661);
      case 115066:
        return getResString(2131951848);
      case 115068:
        return getResString(2131951850);
      // These codes sit numerically between earlier cases but are grouped here; changing a code's
      // message means editing its case wherever it appears, and adding a duplicate case label
      // would not compile.
      case 6120:
        return getResString(2131951668);
      case 6121:
        return getResString(2131951664);
      case 6122:
        return getResString(2131951665);
      case 6123:
        return getResString(2131951663);
      case 6124:
        return getResString(2131951667);
      case 6125:
        return getResString(2131951846);
      case 6126:
        return getResString(2131951666);
      case 6150:
        return getResString(2131951635);
      case 6151:
        return getResString(2131951635);
      case 6152:
        return getResString(2131951634);
      case 6153:
        return getResString(2131951633);
      case 6160:
        return getResString(2131951636);
      case 6161:
        return getResString(2131951637);
      case 6162:
        return getResString(2131951648);
      case 6205:
        return getResString(2131951879);
      case 6206:
        return getResString(2131951890);
      case 6207:
        return getResString(2131951651);
      case 6208:
        return getResString(2131951652);
      case 6209:
        return getResString(2131951658);
      case 6210:
        return getResString(2131951672);
      case 6211:
        return getResString(2131951673);
      case 6212:
        return getResString(2131951679);
      case 6213:
        return getResString(2131951676);
      case 6214:
        return getResString(2131951680);
      case 6215:
        return getResString(2131951675);
      case 6216:
        return getResString(2131951674);
      case 6217:
        return getResString(2131951656);
      case 6218:
        return getResString(2131951654);
      case 6219:
        return getResString(2131951653);
      case 6220:
        return getResString(2131951657);
      case 6221:
        return getResString(2131951891);
      case 6222:
        return getResString(2131951889);
      case 6223:
        return getResString(2131951893);
      case 6224:
        return getResString(2131951647);
      default:
        return fallback;
    }
  }

  /**
   * Passes the factory a capacity hint computed from the tag length twice plus 5, together with
   * the pieces ".", tag, ",." and tag, then appends " *". The 5 equals the combined length of the
   * fixed pieces ".", ",." and " *".
   */
  public static String buildTag(String tag) {
    return StringBuilderFactory.newStringBuilder(CharCount.lengthPlus(tag, CharCount.lengthPlus(tag, 5)), ".", tag, ",.", tag)
            .append(" *")
            .toString();
  }

  /**
   * Reads through the static AppContext.context, so it fails if that context has not been set yet;
   * an id missing from the app's resources makes getString throw.
   */
  public static String getResString(int resId) {
    return AppContext.context.getString(resId);
  }

  /**
   * Folds a long into an int by XOR-ing its high 32 bits into its low 32 bits, the same formula as
   * Long.hashCode: for 0x0000000100000001 the halves 1 and 1 cancel, giving 0.
   */
  public static int hashLong(long value) {
    return (int) (value ^ value >>> 32);
  }

  public static boolean isMediaUri(Uri uri) {
    boolean isMedia;
    if (uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority())) {
      isMedia = true;
    } else {
      isMedia = false;
    }

    return isMedia;
  }

  public static boolean isSizeWithinLimit(int width, int height) {
    boolean within;
    // Integer.MIN_VALUE marks an unknown dimension and always fails the check. Otherwise both
    // limits are inclusive: 512 by 384 passes, while 513 by 1 and 512 by 385 fail.
    if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
      within = true;
    } else {
      within = false;
    }

    return within;
  }

  /**
   * Sets one buffer per list entry, keyed by the prefix csd- plus its index, so entries 0 and 1
   * become csd-0 and csd-1, the codec-specific-data keys MediaFormat reads. ByteBuffer.wrap shares
   * each array instead of copying it, so later changes to an array are visible through the format.
   */
  public static void setCodecSpecificData(MediaFormat format, List<byte[]> buffers) {
    for (int i = 0; i < buffers.size(); ++i) {
      format.setByteBuffer(IntStringBuilder.buildString(15, "csd-", i), ByteBuffer.wrap(buffers.get(i)));
    }

  }

  public static void setIntegerIfSet(MediaFormat format, String key, int value) {
    // -1 means not set: the key is left out of the format rather than given a value of -1, so 0
    // and other negatives are still written.
    if (value != -1) {
      format.setInteger(key, value);
    }

  }

  /**
   * Finds the latest end time, start delay plus duration, across the given animators and plays
   * them all together with a do-nothing animator of that length. With A delaying 100 and running
   * 200 and B delaying 0 and running 250, the spacer lasts 300. An empty list yields a spacer of
   * duration 0.
   */
  public static void playAnimatorsTogether(AnimatorSet set, List<Animator> animators) {
    int size = animators.size();
    long totalDuration = 0L;

    for (int i = 0; i < size; ++i) {
      Animator animator = animators.get(i);
      totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
    }

    // Placeholder animator that spans the whole set
    ValueAnimator spacer = ValueAnimator.ofInt(new int[]{0, 0});
    spacer.setDuration(totalDuration);
    // The spacer is inserted into the caller's own list, so the list must support add, and it
    // contains one extra element after the call; calling again with the same list counts the
    // earlier spacer when finding the latest end time.
    animators.add(0, spacer);
    set.playTogether(animators);
  }

  public static void showLoadingDialog(Context context, String msg) {
    // Any dialog already open is dismissed and dropped first, so at most one loading dialog opened
    // through this method is shown at a time.
    if (PayUtils.dialog != null) {
      PayUtils.dialog.dismiss();
      PayUtils.dialog = null;
    }
    // The dialog is tied to the given context, and its message view is filled before the
    // underlying alert dialog is shown, so the text is already present when it appears.
    PayUtils.dialog = new LoadingDialog(context);
    PayUtils.dialog.messageView.setText(msg);
    PayUtils.dialog.alertDialog.show();
  }

  /**
   * Splits the packed ARGB int into its channels and scales alpha from 0–255 to 0–1: for
   * 0x80FF0000 the channels are 255, 0 and 0, and alpha 128/255 is about 0.502, printed with three
   * decimals.
   */
  public static String colorToRgba(int color) {
    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);
    double alpha = (double) Color.alpha(color) / 255.0D;
    return StringFormat.format("rgba(%d,%d,%d,%.3f)", red, green, blue, alpha);
  }
}
