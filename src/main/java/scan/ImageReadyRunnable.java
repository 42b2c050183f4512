/*
 * When run, sets scanTask.a.photoView to the image in the file named by scanTask.c, and does
 * nothing when either is null; run it on the main thread, as view changes need.
 */
package scan;

import android.net.Uri;

import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.d_2;

import java.io.File;

/** Posted to the main thread once an image is downloaded: shows it in the scan page's photo view. */
public class ImageReadyRunnable implements Runnable {
    public final d_2 scanTask;

    public ImageReadyRunnable(d_2 scanTask) {
        this.scanTask = scanTask;
    }

    @Override
    public void run() {
        if (scanTask.a.photoView != null && scanTask.c != null) {
            scanTask.a.photoView.setImageURI(Uri.fromFile(new File(scanTask.c)));
        }
    }
}
