/*
 * Opens the picker built by GalleryPickerFactory on a bare FragmentActivity and confirms one fake
 * photo through Gallery. It then polls the main looper until the listener has the photo, and
 * checks its path, its width and its 4-byte sandbox copy.
 */
package productimage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery opened by GalleryPickerFactory hands the picked pictures, each copied to the app's
 * sandbox by SandboxUriTransformEngine, to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    @Test
    public void pickedImagesReachTheCallersListener() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<LocalMedia> picked = new ArrayList<>();
        // Must come before forResult, or the double-tap guard may swallow the open and
        // Gallery.confirm finds no gallery intent.
        Gallery.allowOpen();
        GalleryPickerFactory.createPicker(activity).setMaxSelectNum(9).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                picked.addAll(result);
            }

            @Override
            public void onCancel() {
            }
        });

        // The gallery is PictureSelector's own activity, declared in the app manifest; the user
        // confirms one picture of the album there.
        LocalMedia photo = Gallery.photo(activity, "photo.jpg");
        Gallery.confirm(activity, photo);

        // The sandbox copy runs on PictureSelector's worker thread; the result comes on the main one.
        for (int i = 0; i < 100 && picked.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, picked.size());
        assertEquals(photo.getRealPath(), picked.get(0).getRealPath());
        assertEquals(640, picked.get(0).getWidth());
        File copy = new File(picked.get(0).getSandboxPath());
        // Gallery.photo wrote four bytes, so the sandbox copy must hold the same four.
        assertEquals(4, Files.readAllBytes(copy.toPath()).length);
    }
}
