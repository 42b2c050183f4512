/*
 * Loads emoji bitmaps from the app's assets and puts them into text. loadEmoji decodes one asset,
 * stores the bitmap in bitmapCache under its tag name and can also record the Emoji in
 * loadedEmojis. setEmojiText looks each bracketed tag up in that same cache and draws it as an
 * ImageSpan, so only tags already loaded appear as images. replaceEmojiTags swaps each known tag
 * for the string at the same index in emojiValues. All state is static and is set up from
 * TUIChatService.m when the class first loads.
 */
package app.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.widget.EditText;
import android.widget.TextView;

import com.product.show.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.DensityUtils;

public class EmojiManager {
    public static final int SIZE = DensityUtils.dpToPx(32.0F);
    /**
     * Read once during static initialisation, and the two array fields below dereference it at
     * once, so TUIChatService.m must be non-null before this class is first used.
     */
    public static Context context = TUIChatService.m;
    public static ArrayList<Emoji> loadedEmojis = new ArrayList<>();
    public static ArrayList<EmojiPage> emojiPages = new ArrayList<>();
    /**
     * emojiTags and emojiValues are used as parallel arrays, where the tag at index i maps to the
     * value at index i in replaceEmojiTags.
     */
    public static String[] emojiTags = context.getResources().getStringArray(R.array.emoji_tags);
    public static String[] emojiValues = context.getResources().getStringArray(R.array.emoji_values);
    /**
     * sizeOf is not overridden, so the limit counts entries: at most 1024 bitmaps, keyed by tag
     * name, with the least recently used evicted first.
     */
    public static LruCache<String, Bitmap> bitmapCache = new LruCache<>(1024);

    /**
     * Returns an Emoji with name and bitmap set when decoding succeeds. If decodeStream returns
     * null, the Emoji is still returned, with a null name and bitmap, and nothing is cached. Any
     * exception gives null. The stream is closed in every case.
     */
    public static Emoji loadEmoji(String name, String path, boolean cache) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        Emoji emoji = null;
        try {
            emoji = new Emoji();
            Resources r = context.getResources();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The asset is taken as 480 dpi and scaled to the screen density. For example, on a
            // 240 dpi screen a 96-pixel image decodes to 48 pixels.
            opts.inDensity = 480;
            opts.inScreenDensity = r.getDisplayMetrics().densityDpi;
            opts.inTargetDensity = r.getDisplayMetrics().densityDpi;

            context.getAssets().list("");
            inputStream = context.getAssets().open(path);

            Rect outPadding = new Rect(0, 0, SIZE, SIZE);
            bitmap = BitmapFactory.decodeStream(inputStream, outPadding, opts);
            if (bitmap != null) {
                // The bitmap is cached even when cache is false, because the flag only controls
                // whether the Emoji joins loadedEmojis.
                bitmapCache.put(name, bitmap);
                emoji.bitmap = bitmap;
                emoji.name = name;
                if (cache) {
                    loadedEmojis.add(emoji);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            emoji = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return emoji;
    }


    /**
     * Returns text with each bracketed tag found in emojiTags replaced by its emojiValues entry,
     * and unknown tags left as they are. Empty or null input gives "", and text with no tags comes
     * back unchanged.
     */
    public static String replaceEmojiTags(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        if (emojiTags == null || emojiTags.length == 0) {
            return text;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(text);
        ArrayList<EmojiMatch> matches = new ArrayList<>();
        int start = 0;
        int end = -1;
        while (matcher.find()) {
            String emoji = matcher.group();
            // Searching on from the previous match's end keeps repeated tags apart. For example,
            // in "[a][a]" the second search starts at 3 and finds 3, not 0.
            if (end != -1) {
                start = text.indexOf(emoji, end);
            } else {
                start = text.indexOf(emoji);
            }
            end = start + emoji.length();
            int index = getTagResIndex(emoji);
            if (index != -1 && emojiValues != null && emojiValues.length >= index) {
                emoji = emojiValues[index];
            }
            // Every match is recorded, including unknown tags, whose replacement is the tag itself
            // and so changes nothing.
            EmojiMatch m = new EmojiMatch();
            m.start = start;
            m.end = end;
            m.replacement = emoji;
            matches.add(m);
        }

        if (matches.isEmpty()) {
            return text;
        }

        // Replacing from last to first means a replacement of a different length never shifts the
        // offsets of the matches still waiting.
        for (int i = matches.size() - 1; i >= 0; i--) {
            EmojiMatch m = matches.get(i);
            String emoji = m.replacement;
            start = m.start;
            end = m.end;
            if (!TextUtils.isEmpty(emoji) && start != -1 && end != -1) {
                builder.replace(start, end, emoji);
            }
        }
        return builder.toString();
    }

    /**
     * Sets text on view with each tag whose bitmap is in bitmapCache covered by an ImageSpan,
     * leaving the characters themselves unchanged. Returns false and leaves the view untouched for
     * null text, or when requireMatch is set and no tag had a cached bitmap. Otherwise it returns
     * true.
     */
    public static boolean setEmojiText(TextView view, String text, boolean requireMatch) {
        if (text == null) {
            return false;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(text);
        boolean matched = false;
        while (matcher.find()) {
            String name = matcher.group();
            // The key is the whole bracketed match, so there is a hit only if loadEmoji got
            // exactly that string as its name.
            Bitmap bitmap = bitmapCache.get(name);
            if (bitmap != null) {
                matched = true;
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                builder.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (!matched && requireMatch) {
            return false;
        }

        // Read before setText so an EditText keeps its cursor position, or ends at the end of a
        // shorter text.
        int selectionStart = view.getSelectionStart();
        view.setText(builder);
        if (view instanceof EditText) {
            ((EditText) view).setSelection(Math.min(selectionStart, builder.length()));
        }
        return true;
    }

    /**
     * Linear search that returns the first exact match, so duplicates resolve to the lowest index.
     * It gives -1 for an empty tag, an empty or missing array, or no match.
     */
    private static int getTagResIndex(String tag) {
        int resIndex = -1;
        if (!TextUtils.isEmpty(tag) && null != emojiTags && 0 != emojiTags.length) {
            for (int i = 0; i < emojiTags.length; ++i) {
                if (tag.equals(emojiTags[i])) {
                    resIndex = i;
                    break;
                }
            }
        }
        return resIndex;
    }

    /**
     * One pending replacement, with start inclusive and end exclusive, both offsets into the
     * original text.
     */
    public static class EmojiMatch {
        public int start;
        public int end;
        public String replacement;
    }
}
