package event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests the app's event hub: events posted from another thread reach listeners only when the main
 * looper runs and on the main thread, and events posted on the main thread reach them at once.
 * Listeners are added and removed per event id on the shared singleton, so each test removes the
 * listeners it added to keep them out of other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class EventCenterTest {

    /** Ids no app code listens to, so only the test's listeners are called. */
    static final int PAID = 1001;
    static final int RELOADED = 1002;

    /** Records each delivery's arguments and the thread it ran on. */
    static class Recorder implements EventCenter.EventListener {
        /**
         * Each entry holds the varargs of one delivery, so the number of entries counts the
         * deliveries.
         */
        final List<Object[]> calls = new ArrayList<>();
        Thread thread;

        @Override
        public void onEvent(int event, int extra, Object... args) {
            calls.add(args);
            thread = Thread.currentThread();
        }
    }

    @Test
    public void eventPostedFromAnotherThreadIsDeliveredOnTheMainThread() throws Exception {
        Recorder recorder = new Recorder();
        EventCenter.getInstance().addListener(recorder, PAID);
        try {
            Thread poster = new Thread(() -> EventCenter.getInstance().postEvent(PAID, 0, "ok"));
            poster.start();
            poster.join();
            // The poster thread has been joined, yet nothing has been delivered: the event waits
            // on the main looper's queue until it is idled.
            assertEquals(0, recorder.calls.size());

            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, recorder.calls.size());
            // The values given after the event id arrive together as the listener's arguments,
            // here 0 and ok.
            assertArrayEquals(new Object[]{0, "ok"}, recorder.calls.get(0));
            assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        } finally {
            // Removing the listener in finally keeps it from receiving events in later tests even
            // when an assertion fails.
            EventCenter.getInstance().removeListener(recorder, PAID);
        }
    }

    @Test
    public void removedListenerIsNoLongerCalled() {
        Recorder kept = new Recorder();
        Recorder removed = new Recorder();
        EventCenter.getInstance().addListener(kept, RELOADED);
        EventCenter.getInstance().addListener(removed, RELOADED);
        // Removing one of two listeners for the same id leaves the other one registered.
        EventCenter.getInstance().removeListener(removed, RELOADED);

        // Posted on the main thread, so delivered at once.
        EventCenter.getInstance().postEvent(RELOADED);

        // Only the kept listener was called, so removal takes effect before the next post.
        assertEquals(1, kept.calls.size());
        assertEquals(0, removed.calls.size());
        // The kept listener is removed so that the singleton holds nothing from this test.
        EventCenter.getInstance().removeListener(kept, RELOADED);
    }
}
