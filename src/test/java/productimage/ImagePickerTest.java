package productimage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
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
        // PictureSelector ignores a second open within 600 ms of boot as a double tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        GalleryPickerFactory.createPicker(activity).setMaxSelectNum(9).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                picked.addAll(result);
            }

            @Override
            public void onCancel() {
            }
        });

        // The gallery is PictureSelector's own activity, declared in the app manifest.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), intent.getComponent().getClassName());
        PictureSelectorSupporterActivity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        PictureCommonFragment fragment = null;
        for (Fragment f : gallery.getSupportFragmentManager().getFragments()) {
            if (f instanceof PictureCommonFragment) {
                fragment = (PictureCommonFragment) f;
            }
        }
        assertNotNull(fragment);

        // The user confirms one picture of the album.
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setWidth(640);
        media.setHeight(480);
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(media);
        fragment.onResultEvent(selection);

        // The sandbox copy runs on PictureSelector's worker thread; the result comes on the main one.
        for (int i = 0; i < 100 && picked.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, picked.size());
        assertEquals(photo.getAbsolutePath(), picked.get(0).getRealPath());
        assertEquals(640, picked.get(0).getWidth());
        File copy = new File(picked.get(0).getSandboxPath());
        assertEquals(4, Files.readAllBytes(copy.toPath()).length);
    }
}
