/*
 * Drives PictureSelector's gallery in tests without its album UI. Call allowOpen before the code
 * under test opens the gallery, then call confirm with photos made by photo; confirm builds the
 * gallery activity that was started and feeds the photos to its fragment.
 */
package productimage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The user's side of PictureSelector's gallery, for tests of the screens that open it. */
public final class Gallery {

    /**
     * Moves the clock past PictureSelector's double-tap guard, which ignores an open within 600 ms
     * of the last one (a static time, while each test's clock starts over).
     */
    public static void allowOpen() {
        // isFastDoubleClick compares the clock with the last accepted open, and a call that
        // answers true records nothing, so one second (over the 600 ms window) is enough to get
        // past it.
        while (DoubleUtils.isFastDoubleClick()) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The call that answered false counts as an open itself, so the clock moves once more to
        // keep the real open that follows outside the window.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A 640×480 JPEG of four bytes named name in the app's cache, as the gallery lists it. */
    public static LocalMedia photo(Context context, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        // Four arbitrary bytes; only their count matters later, where ImagePickerTest expects a
        // 4-byte sandbox copy.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setWidth(640);
        media.setHeight(480);
        return media;
    }

    /** Opens the gallery that activity started (PictureSelector's own activity) and confirms photos there. */
    public static void confirm(Activity activity, LocalMedia... photos) {
        // Takes and removes the oldest intent Robolectric recorded for activity, so the gallery
        // must be the first activity it started since the last such call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), intent.getComponent().getClassName());
        PictureSelectorSupporterActivity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, intent).setup().get();
        // Runs work posted during setup, such as fragment transactions, so the fragment manager
        // lists the gallery's fragment.
        shadowOf(getMainLooper()).idle();
        PictureCommonFragment fragment = null;
        // If several fragments match, the last one listed is used.
        for (Fragment f : gallery.getSupportFragmentManager().getFragments()) {
            if (f instanceof PictureCommonFragment) {
                fragment = (PictureCommonFragment) f;
            }
        }
        assertNotNull(fragment);
        // The caller's listener hears of this later, so callers keep idling the main looper
        // afterwards, as ImagePickerTest does.
        fragment.onResultEvent(new ArrayList<>(Arrays.asList(photos)));
    }
}
