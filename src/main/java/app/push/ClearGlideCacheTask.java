/*
 * Runnable that wipes the image loader's disk cache and then reports success as code 0 with a
 * single true. The report is posted through the app handler, so the callback runs on that
 * handler's thread, not on the worker.
 */
package app.push;

import com.bumptech.glide.Glide;
import com.product.show.MyApp;

import callback.ResultCallback;
import util.Threads;

public class ClearGlideCacheTask implements Runnable {
    public final ResultCallback callback;

    public ClearGlideCacheTask(DeviceController deviceController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        Glide glide = Glide.get(MyApp.instance);
        // Glide requires clearDiskCache off the main thread. A call from the main thread fails
        // here, after the Glide instance is obtained but before anything is cleared.
        if (!Threads.isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        // Clears the disk cache of the image loader.
        glide.clearDiskCache();
        MyApp.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ClearGlideCacheTask.this.callback.onResult(0, new Boolean[]{true});
            }
        });
    }
}
