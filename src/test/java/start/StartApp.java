/*
 * Runs the app inside Robolectric as a preview from the command line. MainActivity is built first,
 * then every activity it and its successors start, in turn, until none are queued. The last
 * activity built is the one reported: its visible texts are printed and its decor view is drawn to
 * a PNG by collect and save.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.product.show.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;

/**
 * The start command (README): starts the stand-in backend, launches MainActivity in Robolectric
 * (the route given as {@code -Droute=...} goes in as the "ACTION" extra), follows the activities it
 * opens, then prints the texts the screen shows and saves it as {@code target/screen.png}.
 * <pre>mvn -q test -Dtest=StartApp -Droute=actionlogin://</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("productshow.server", server.getBaseUrl());
        // The finally stops the server even when launching, printing or drawing throws.
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(app, MainActivity.class);
            String route = System.getProperty("route", "");
            if (!route.isEmpty()) {
                intent.putExtra("ACTION", route);
            }
            Activity shown = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // Runs posted work, which may start further activities, before the queue below is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            // The screen on top is the last activity started (a route or the login gate opens one).
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                // Intents that match no activity in the app are printed and skipped, leaving shown
                // unchanged.
                if (info == null || info.activityInfo == null) {
                    System.out.println("(not opened: " + next + ")");
                    continue;
                }
                // asSubclass throws ClassCastException if the resolved class is not an Activity.
                Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(type, next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }

            View root = shown.getWindow().getDecorView();
            System.out.println("screen: " + shown.getClass().getName());
            for (String text : shownTexts(root)) {
                System.out.println(text);
            }
            File png = new File("target/screen.png");
            save(root, png);
            System.out.println("saved " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Texts of the visible TextViews (buttons and edit boxes included), in view-tree order. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field reports its hint instead, so an empty edit box still appears in the
            // output.
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        // A window that was never laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions. So the root is first measured and laid out at the full display size.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics m = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, m.widthPixels, m.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels rely on the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        // Creates the parent folder, relative to the working directory, if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
