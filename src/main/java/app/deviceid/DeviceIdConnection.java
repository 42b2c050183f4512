/*
 * Connects to a device-id service in a fixed package and tells a listener when the ids can be
 * read. The constructor binds at once. On success, onServiceConnected wraps the binder in a proxy
 * and calls reportResult. On a failed bind, reportResult is posted to the main looper, so the
 * listener gets the same callback either way. After reportResult the listener reads
 * deviceIdInterface from the connection; onServiceDisconnected clears it before calling
 * onDisconnected.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import logging.Logger2;

/**
 * Binds the Lenovo/ZUI device-id service as soon as it is built. When the service connects (or
 * can't be bound) the listener gets reportResult(this) on the main thread; deviceIdInterface stays
 * null unless the service handed back a binder.
 */
public class DeviceIdConnection {
    public static final String TAG = "DeviceIdConnection";
    public static final String SERVICE_PACKAGE = "com.zui.deviceidservice";
    public static final String SERVICE_CLASS = "com.zui.deviceidservice.DeviceidService";

    public Context context;
    public DeviceIdInterface deviceIdInterface;
    public ConnectionListener listener;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The proxy is stored before the listener runs, so reportResult sees the interface for
            // the binder just received.
            deviceIdInterface = service == null ? null : new DeviceIdInterface.Stub.Proxy(service);
            logDebug("Service onServiceConnected");
            if (listener != null) {
                listener.reportResult(DeviceIdConnection.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared first, so a listener that reads the interface in onDisconnected finds it
            // null.
            deviceIdInterface = null;
            logDebug("Service onServiceDisconnected");
            if (listener != null) {
                listener.onDisconnected();
            }
        }
    };

    public DeviceIdConnection(Context context, ConnectionListener listener) {
        if (context == null) {
            throw new NullPointerException("Context can not be null.");
        }
        this.context = context;
        this.listener = listener;
        Intent intent = new Intent();
        intent.setClassName(SERVICE_PACKAGE, SERVICE_CLASS);
        boolean bound = false;
        try {
            // BIND_AUTO_CREATE starts the service if it is not running. A SecurityException is
            // logged, and bound stays false, so it is handled like any other failed bind.
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            logError("bindService error: " + e);
        }
        if (bound) {
            logDebug("bindService Successful!");
        } else {
            // No such service on this device: answer as unsupported, on the main thread as a
            // connection would.
            logDebug("bindService Failed!");
            if (listener != null) {
                // Posting makes reportResult arrive after the constructor has returned, so the
                // caller already holds the connection when it fires. deviceIdInterface is null at
                // that point.
                new Handler(Looper.getMainLooper()).post(() -> listener.reportResult(this));
            }
        }
    }

    public void logDebug(String msg) {
        Logger2.debug(TAG, msg);
    }

    public void logError(String msg) {
        Logger2.error(TAG, msg);
    }

    public interface ConnectionListener {
        /** The service is connected, or could not be bound; read the ids through the connection. */
        void reportResult(DeviceIdConnection connection);

        void onDisconnected();
    }
}
