/*
 * Tests ImageLoader against one StandInServer shared by the class, started before the tests and
 * stopped after them. Both tests point the productshow.server property at it. One test checks the
 * URLs built from an image id. The other stores a PNG on the server and waits for Glide to show it
 * in a laid-out ImageView.
 */
package productimage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import app.glide.AppRequestManager;
import backend.StandInServer;
import backend.Store;

/**
 * Images load from the configured server's uploads, through the project's Glide module.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void imageUrlsPointAtTheConfiguredServer() {
        System.setProperty("productshow.server", server.getBaseUrl());
        assertEquals(server.getBaseUrl() + "/files/a1", ImageLoader.resolveUrl("a1"));
        ImageLoader.Builder builder = ImageLoader.builder(new ImageView(Robolectric.buildActivity(FragmentActivity.class).get())).setUrl("a1");
        // Through the builder the same id gets a size suffix: /h by default and /l after
        // useLowResolution. For example, a1 becomes .../files/a1/h or .../files/a1/l.
        assertEquals(server.getBaseUrl() + "/files/a1/h", builder.resolveUrl());
        assertEquals(server.getBaseUrl() + "/files/a1/l", builder.useLowResolution().resolveUrl());
    }

    @Test
    public void uploadedImageLoadsIntoTheView() throws Exception {
        System.setProperty("productshow.server", server.getBaseUrl());
        // Compressing an 8×6 bitmap gives real PNG bytes that Glide can decode.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Store.Blob blob = new Store.Blob();
        blob.bytes = png.toByteArray();
        blob.contentType = "image/png";
        // The file map is written while holding the store's monitor. The file is keyed by the id
        // that is later passed to load.
        synchronized (server.store) {
            server.store.files.put("cover1", blob);
        }

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // MyGlideModule's generated API is in place: requests come from the app's request manager.
        assertTrue(Glide.with(activity) instanceof AppRequestManager);
        ImageView view = new ImageView(activity);
        FrameLayout root = new FrameLayout(activity);
        // A fixed 80×60 size matters because Glide's view targets wait for a measured size before
        // they start loading.
        root.addView(view, new FrameLayout.LayoutParams(80, 60));
        activity.setContentView(root);

        ImageLoader.Request request = ImageLoader.with(view);
        request.load("cover1");
        request.centerCrop();
        request.into(view);
        Drawable drawable = null;
        // Polls for up to 250 × 20 ms = 5 s. The download and decode run off the main thread, and
        // idling the main looper lets Glide set the drawable.
        for (int i = 0; i < 250 && drawable == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            drawable = view.getDrawable();
        }
        assertNotNull(drawable);
    }
}
