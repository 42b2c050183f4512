/*
 * A process-wide singleton that maps event ids to lists of listeners. Adding and removing
 * listeners, and reading the map, lock the instance. postEvent runs delivery on the main looper,
 * either directly or through a Handler. dispatch copies the list under the lock and calls
 * listeners outside it, so a listener may add or remove listeners while it is being called.
 */
package event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件中心：app-wide event bus. Listeners register for one event id and are called on the main
 * thread.
 */
public class EventCenter {

    public static final int EVENT_LOGIN = 1;
    public static final int EVENT_LOGOUT = 2;
    /**
     * LOGIN, LOGOUT and SIGN_OUT share ids with EVENT_LOGIN and EVENT_LOGOUT, so a listener added
     * under either name gets the same posts.
     */
    public static final int LOGIN = EVENT_LOGIN;
    public static final int LOGOUT = EVENT_LOGOUT;
    public static final int SIGN_OUT = EVENT_LOGOUT;
    public static final int USER_STATE_CHANGED = 3;
    public static final int USER_INFO_UPDATED = 4;
    public static final int EVENT_PAY_RESULT = 5;
    public static final int EVENT_PAY_STATUS = 6;
    public static final int EVENT_PRIVACY_CHANGED = 7;
    public static final int EVENT_LOCATION_UPDATED = 8;
    public static final int EVENT_CLEAR = 9;
    public static final int EVENT_RELOAD = 10;
    public static final int EVENT_PRODUCT_TYPE = 11;
    public static final int TYPE_CHANGED = 12;

    public interface EventListener {
        void onEvent(int event, int extra, Object... args);
    }

    /**
     * Created lazily inside the synchronized getInstance, so two threads can never create two
     * instances.
     */
    private static EventCenter instance;

    /**
     * Guarded by this. Lists are created on the first add and are never removed, even once they
     * are empty.
     */
    private final Map<Integer, List<EventListener>> listeners = new HashMap<>();
    /**
     * Bound to the main looper, so posted dispatches always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized EventCenter getInstance() {
        if (instance == null) {
            instance = new EventCenter();
        }
        return instance;
    }

    /**
     * An empty list is created even for a null listener, but null is never stored, and adding the
     * same listener twice for one event keeps one entry.
     */
    public synchronized void addListener(EventListener listener, int event) {
        List<EventListener> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * register and addObserver are aliases of addListener with the same rules.
     */
    public void register(EventListener listener, int event) {
        addListener(listener, event);
    }

    public void register(int event, EventListener listener) {
        addListener(listener, event);
    }

    public void addObserver(EventListener listener, int event) {
        addListener(listener, event);
    }

    /**
     * Does nothing when no list exists for the event or the listener is absent.
     */
    public synchronized void removeListener(EventListener listener, int event) {
        List<EventListener> list = listeners.get(event);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void unregister(EventListener listener, int event) {
        removeListener(listener, event);
    }

    /**
     * Calls every listener of the event on the main thread: at once when already there, else posted.
     */
    public void postEvent(final int event, final Object... args) {
        // On the main thread, delivery is synchronous, so every listener has run before postEvent
        // returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event, args);
        } else {
            handler.post(() -> dispatch(event, args));
        }
    }

    /**
     * The extra argument passed to listeners is always 0 here.
     */
    private void dispatch(int event, Object... args) {
        List<EventListener> copy;
        synchronized (this) {
            List<EventListener> list = listeners.get(event);
            if (list == null) {
                return;
            }
            // Iterating over a copy avoids ConcurrentModificationException when a listener
            // unregisters itself during onEvent.
            copy = new ArrayList<>(list);
        }
        for (EventListener listener : copy) {
            listener.onEvent(event, 0, args);
        }
    }
}
