/*
 * Static helpers: chat message beans built on the V2TIM message manager, error-callback dispatch,
 * main-thread checks, span replacement, child view lookup, null-safe list sizing, SHA-1 hex
 * digests, IV creation and two counting routines. Each message builder follows one path: create a
 * V2TIMMessage through V2TIMManager.getMessageManager(), bind it to a bean, run processMessage on
 * the same message, then fill local fields such as paths and sizes. countSequences relies on
 * binomial for every term it adds or subtracts. The class holds no state of its own, and the
 * one-line methods at the end only delegate to the helpers above them.
 */
package app.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import storage.AppContext;
import bean.ReplyMessage;
import callback.ResultCallback;
import camera.FrameSource;
import chat.MessageConverter;
import check.Preconditions;
import core.ImageReaderImpl;
import message.ChatMessage;
import message.ForwardMessageBean;
import message.ImageMessageBean;
import message.VideoMessage;
import utils.BitmapUtils;
import utils.FileUtils;

/** Assorted helper methods. */
public class CollectionUtils {

    /**
     * Creates a random IV of the cipher's block size mixed with the seed (a random one when the seed is empty),
     * masking the seed bytes with the first byte of the work buffer.
     */
    public static byte[] createIv(final Cipher pCipher, String pSeed) {
        // temp[0] keeps a random byte and acts as the mask. For a 16-byte block, temp is 32 bytes;
        // its upper half holds seed characters cut to 7 bits and ANDed with temp[0], and those 16
        // bytes are XORed into a random iv.
        SecureRandom rand = new SecureRandom();
        final int blockSize = pCipher.getBlockSize();
        // TextUtils.isEmpty is also true for null, so a null seed is replaced by a random double's
        // text as well; pSeed.length() is then never zero, which keeps the modulo below defined.
        if (TextUtils.isEmpty(pSeed)) {
            pSeed = String.valueOf(rand.nextDouble());
        }
        // A cipher with block size 0 gives empty arrays here and an empty IV, since neither loop
        // runs.
        final byte[] temp = new byte[blockSize * 2];
        final byte[] iv = new byte[blockSize];
        // Only temp[0] keeps its random value, because the loop below overwrites every index from
        // 1 on.
        rand.nextBytes(temp);
        rand.nextBytes(iv);
        for (int j = 1; j < temp.length; j++) {
            // The seed is read cyclically: with seed "ab" and j = 3, 3 % 2 = 1 picks 'b'.
            temp[j] = (byte) (pSeed.codePointAt(j % pSeed.length()) & 0x7F);
            // Only the second half of temp reaches the IV, and only that half is masked, so bits
            // clear in temp[0] are clear in every seed byte that is XORed in.
            if (j >= blockSize) {
                temp[j] &= temp[0];
            }
        }
        for (int i = 0; i < blockSize; i++) {
            iv[i] ^= temp[blockSize + i];
        }
        return iv;
    }

    /**
     * Removes spans of the same type with the same range and flags, then sets the given span.
     */
    public static void replaceSpan(Spannable spannable,
                                   Object oldSpan, int spanStart, int spanEnd, int spanFlags) {
        // getSpans returns every span of that class overlapping the range, so only spans with
        // exactly the same start, end and flags are removed; overlapping spans with other bounds
        // stay. If oldSpan itself is already attached that way, it is removed and then set again.
        Object[] oldSpans = spannable.getSpans(spanStart, spanEnd, oldSpan.getClass());
        for (Object s : oldSpans) {
            if (spannable.getSpanStart(s) == spanStart &&
                    spannable.getSpanEnd(s) == spanEnd &&
                    spannable.getSpanFlags(s) == spanFlags) {
                spannable.removeSpan(s);
            }
        }
        spannable.setSpan(oldSpan, spanStart, spanEnd, spanFlags);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 创建消息
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 构造自定义消息体
     */
    public static ChatMessage buildCustomMessage(String customObj, String customDesc, byte[] customExt) {
        // getBytes() without a charset uses the platform default, which is UTF-8 on Android.
        V2TIMMessage message= V2TIMManager.getMessageManager().createCustomMessage(customObj.getBytes(),customDesc,customExt);
        ChatMessage msg=MessageConverter.convertMessage(message);
        // When the converter gives no display text, a fixed string resource is used so the message
        // still shows something.
        if (msg.displayText == null) {
            msg.displayText = TUIChatService.m.getString(2131951995);
        }

        return msg;
    }

    /**
     * When the image reports a nonzero rotation, a rotated copy is written under cache/documents
     * and sent instead. Otherwise, or when the stream cannot be read or no unique cache file is
     * created, the path resolved from the URI is sent.
     */
    public static ChatMessage buildImageMessage(Uri dataUri) {
        String realPath;
        try {
            Context context = AppContext.context;
            Bitmap bitmap;
            // The stream is closed before the rotation lookup, which reads the URI again on its
            // own.
            try (InputStream inputStream = context.getContentResolver().openInputStream(dataUri)) {
                bitmap = BitmapFactory.decodeStream(inputStream, null, null);
            }
            int orientation = BitmapUtils.getRotationDegree(dataUri);
            if (orientation == 0) {
                // The decoded bitmap is needed only for rotation, so it is freed at once when the
                // image is not rotated.
                if (bitmap != null) bitmap.recycle();
                realPath = FileUtils.getPathFromUri(dataUri);
            } else {
                bitmap = BitmapUtils.rotateBitmap(bitmap, orientation);
                String displayName = FileUtils.getFileName(AppContext.context, dataUri);
                // The rotated copy goes into a documents folder under the app cache directory,
                // with a unique name derived from the source's display name.
                File cacheFile = new File(AppContext.context.getCacheDir(), "documents");
                if (!cacheFile.exists()) {
                    cacheFile.mkdirs();
                }
                cacheFile = FileUtils.createUniqueFile(displayName, cacheFile);
                if (cacheFile == null) {
                    realPath = FileUtils.getPathFromUri(dataUri);
                } else {
                    BitmapUtils.saveBitmap(cacheFile, bitmap);
                    bitmap.recycle();
                    realPath = cacheFile.getAbsolutePath();
                }
            }
        } catch (IOException e) {
            // Any IOException in the block, such as an unreadable URI, falls back to the resolved
            // source path with no rotation applied.
            realPath = FileUtils.getPathFromUri(dataUri);
        }

        V2TIMMessage message =  V2TIMManager.getMessageManager().createImageMessage(realPath);
        ImageMessageBean messageBean=new ImageMessageBean();
        messageBean.bindMessage(message);
        messageBean.processMessage(message);
        if (dataUri != null) {
            dataUri.toString();
        }
        // The size is measured on the file actually sent, so a rotated copy reports its rotated
        // dimensions; index 0 is stored as width and index 1 as height.
        int[] resolution=BitmapUtils.getImageSize(realPath);
        messageBean.imagePath=realPath;
        messageBean.width=resolution[0];
        messageBean.height=resolution[1];

        return messageBean;
    }

    /**
     * Sets the message's cloud custom data to a JSON object whose only key is "messageReply",
     * holding the Gson form of replyMessage, then wraps the message in a ForwardMessageBean built
     * from that same reply.
     */
    public static ChatMessage buildReplyMessage(V2TIMMessage message, ReplyMessage replyMessage) {
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("messageReply", replyMessage);
        message.setCloudCustomData(gson.toJson(map));

        ForwardMessageBean messageBean=new ForwardMessageBean(replyMessage);
        messageBean.bindMessage(message);
        messageBean.processMessage(message);
        return messageBean;

    }

    public static ChatMessage buildVideoMessage(String snapshotPath, String videoPath,
                                                int width, int height, long duration) {
        // duration is treated as milliseconds and passed as whole seconds, rounded down: 12999
        // gives 12. The container type is always "mp4".
        V2TIMMessage message= V2TIMManager.getMessageManager().createVideoMessage(videoPath,"mp4",(int)duration/1000, snapshotPath);
        VideoMessage videoMessage=new VideoMessage();
        videoMessage.bindMessage(message);
        videoMessage.processMessage(message);

        Uri videoUri=Uri.fromFile(new File(videoPath));
        // Width and height come from the caller, not from the video file.
        videoMessage.width = width;
        videoMessage.height = height;
        videoMessage.snapshotPath = snapshotPath;
        if (videoUri != null) {
            videoUri.toString();
        }
        return videoMessage;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 错误回调
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 回调错误信息
     */
    public static <T> void invokeCallback(ResultCallback<T> resultCallback, String resultMsg, int resultCode, String extMsg) {
        // A null callback makes the call a no-op. Otherwise the third argument is a message that
        // PayUtils.getErrorMessage builds from the code and extMsg.
        if (resultCallback != null) {
            resultCallback.onError(resultMsg, resultCode, PayUtils.getErrorMessage(resultCode, extMsg));
        }
    }

    /**
     * 检查当前是否在主线程
     */
    public static void assertMainThread() {
        // Fails through Preconditions.checkState with this message whenever isMainThread is false.
        Preconditions.checkState(isMainThread(), "Not in application's main thread");
    }

    /**
     * Computes binomial coefficient C (n k) i.e. n choose k.
     *
     * @param n size of the set
     * @param k size of the subset
     * @return number of sub sets of size k of set of size n
     */
    public static int binomial(final int n, final int k) {
        // reduce using symmetry
        final int kc = ((n - k) > k) ? n - k : k;
        // kc is the larger of k and n - k, and kMin is the smaller. Because C(n, k) = C(n, n - k),
        // only the factors n, n-1, ..., kc+1 are multiplied, and they are divided by 1..kMin.
        final int kMin = ((n - k) > k) ? k : n - k;

        // After t multiplications, for t up to kMin, b equals C(n, t), so every division is exact.
        // For n = 5, k = 2: kc = 3 and kMin = 2; m = 5 gives b = 5/1 = 5, m = 4 gives b = 20/2 =
        // 10, and m = 3 ends the loop with 10. k = 0 and k = n return 1. The products are int, so
        // n must stay small enough for them to fit.
        int b = 1;
        int m = n;
        int d = 1;

        while (m > kc) {
            b = b * m;

            if (d <= kMin) {
                b /= d;
                ++d;
            }
            --m;
        }

        while (d <= kMin) {
            b /= d;
            ++d;
        }

        return b;
    }

    /**
     * 创建 frame source
     */
    public static FrameSource createImageReader(int width, int height, int format, int maxImages) {
        // maxImages caps how many images the reader can hand out at once; the reader is wrapped as
        // a FrameSource with no further setup.
        final ImageReader imageReader = ImageReader.newInstance(width, height, format, maxImages);
        return new ImageReaderImpl(imageReader);
    }

    /**
     * 在各个子 view 中查找指定 id 的 view
     */
    public static <T extends View> T findChildViewById(View parent, int id) {
        // Only children are searched: the parent's own id is never matched, and a parent that is
        // not a ViewGroup gives null.
        if (!(parent instanceof ViewGroup)) {
            return null;
        }

        for (int i = 0, count = ((ViewGroup) parent).getChildCount(); i < count; i++) {
            // findViewById on each child checks that child and its descendants, so the first child
            // in index order whose subtree holds the id wins.
            View view = ((ViewGroup) parent).getChildAt(i).findViewById(id);
            if (view != null) {
                // This cast is unchecked, so a T that does not match the found view fails with
                // ClassCastException at the caller's assignment.
                return (T) view;
            }
        }

        return null;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static int safeSize(List list) {
        return isListEmpty(list) ? 0 : list.size();
    }

    /**
     * 按宽度序列计算取值
     */
    public static int countSequences(int[] n, int size, boolean circular) {

        // For each position except the last, and for each width below that position's actual
        // value, the code adds the number of ways to split the remaining total over the later
        // positions, minus the splits that break the size or circular rules. With n = {2, 1}, size
        // 10 and circular false: c = 3, index 0 tries width 1, segments = 2, m = 2 and temp = C(1,
        // 0) = 1 with nothing subtracted, so the result is 1. The sequence {1, 2} gives 0.
        int count = 0;
        int c = 0;
        for (int value : n) {
            c += value;
        }
        // Bit index is set while a position is tried at width 1 and cleared after its first trial.
        // A bit therefore stays set only for earlier positions whose value is 1, so mark == 0
        // means no earlier value is 1 and the current trial width is at least 2.
        int mark = 0;
        int L = n.length - 1;

        for (int index = 0; index < L; ++index) {
            int k = 1 << index;

            mark |= k;
            int width;
            for (width = 1; width < n[index]; ++width) {
                // segments counts the positions from index to the last one, and m is what the
                // later positions must sum to. C(m - 1, segments - 2) is the number of ways to
                // split m over the segments - 1 later positions with each at least 1.
                int segments = L - index + 1;

                int m = c - width; // sum of lengths of all segments

                int temp = binomial(m - 1, segments - 2);

                // When circular is set, the splits in which every later position is at least 2 are
                // removed; C(m - segments, segments - 2) counts them. This happens only when m is
                // at least twice the number of later positions, so that such splits exist.
                if (circular && mark == 0) {
                    int rest = segments - 1;
                    if (m - rest >= rest) {
                        temp -= binomial(m - segments, segments - 2);
                    }
                }

                // With two or more later positions, lessCount counts splits where one given later
                // position exceeds size, trying each too-large maxLength, and is multiplied by the
                // L - index positions that could be that one. With a single later position, that
                // position must equal m, so one split is removed when m exceeds size.
                if (segments - 1 > 1) {
                    int lessCount = 0;
                    for (int maxLength = m - (segments - 2); maxLength > size; maxLength--) {
                        lessCount += binomial(m - maxLength - 1, segments - 3);
                    }
                    temp -= (L - index) * lessCount;
                } else if (m > size) {
                    temp--;
                }
                count += temp;
                mark &= ~k;
            }
            // For a value of at least 1, width now equals n[index], so c drops by exactly the
            // value just placed.
            c -= width;
        }
        return count;
    }

    /**
     * 是否空队列
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list == null || list.size() == 0;
    }

    public static String sha1Hex(String src) {
        try {
            // Blank input (null, empty or whitespace only, per StringUtils.isBlank) returns null
            // instead of a digest.
            if (StringUtils.isBlank(src))
                return null;
            MessageDigest md = MessageDigest.getInstance("SHA-1");

            // SHA1 签名
            md.update(src.getBytes("UTF-8"));

            byte[] bts = md.digest();

            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < bts.length; i++) {
                // %02x on a byte prints its unsigned value as two lowercase digits, so (byte) -1
                // gives "ff" and the 20 digest bytes give 40 characters.
                sb.append(String.format("%02x", bts[i]));
            }
            return sb.toString();
        } catch (Exception localException) {
        }
        // Any exception, such as a missing SHA-1 provider, also returns null.
        return null;
    }

    public static boolean isEmpty(Collection<?> collection) { return collection == null || collection.isEmpty(); }
    public static int size(List list) { return safeSize(list); }
    /**
     * Both of these return null when nothing matches, exactly as findChildViewById does.
     */
    public static <T extends View> T findRequiredView(View parent, int id) { return findChildViewById(parent, id); }
    public static <T extends View> T findView(View parent, int id) { return findChildViewById(parent, id); }
}
