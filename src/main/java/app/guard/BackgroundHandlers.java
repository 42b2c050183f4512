/*
 * Lazily created, process-wide holder of two background HandlerThreads, one for work and one for
 * callbacks, each wrapped in a Handler on its own looper. getInstance uses double-checked locking
 * on the volatile instance field. SdkBase.release quits both loopers and clears instance, so the
 * next getInstance starts fresh threads.
 */
package app.guard;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import codec.Decoder;

import java.util.ArrayList;
import java.util.List;

public class BackgroundHandlers {
    public static volatile BackgroundHandlers instance = null;
    public Handler workHandler = null;
    public Handler callbackHandler = null;
    /**
     * Holds both started threads; they are stopped only by quitting their loopers.
     */
    public List<HandlerThread> threads = new ArrayList<>();

    public BackgroundHandlers() {
        HandlerThread thread = null;
        // 工作
        thread = new HandlerThread(Decoder.decode(workerNameBytes));
        // The thread must be started before getLooper, since HandlerThread.getLooper returns null
        // for a thread that is not alive.
        thread.start();
        Handler h = new Handler(thread.getLooper());
        this.threads.add(thread);
        this.workHandler = h;

        // 回调
        thread = new HandlerThread(Decoder.decode(callbackNameBytes));
        thread.start();
        h = new Handler(thread.getLooper());
        this.threads.add(thread);
        this.callbackHandler = h;
    }
    public static BackgroundHandlers getInstance() {
        if (instance == null) {
            synchronized (BackgroundHandlers.class) {
                if (instance == null) {
                    instance = new BackgroundHandlers();
                }
            }
        }
        return instance;
    }

    public static final byte[] workerNameBytes = {
    };


    public static final byte[] callbackNameBytes = {
    };



    /**
     * Works only while workHandler is set; after SdkBase.release nulls it on this instance, the
     * call throws NullPointerException.
     */
    public Looper getLooper(){
        return workHandler.getLooper();
    }
}
