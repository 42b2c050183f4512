/*
 * Provides device IDs through a service connection. init stores the callback and creates the
 * connection with this object as its listener, and reportResult later passes the support status
 * and both IDs to that callback. The getters fall back to false or an empty string when the remote
 * interface is absent, unsupported or fails. release unbinds the service and drops the interface.
 */
package app.deviceid;

import android.content.Context;

import fh.DeviceIdCallback;
import fh.DeviceIdProvider;

public class DeviceIdManager implements DeviceIdProvider, DeviceIdConnection.ConnectionListener {

    public DeviceIdConnection helper;
    public DeviceIdCallback callback;


    @Override
    public void onDisconnected() {

    }

    @Override
    public boolean isSupported() {
        boolean ret = false;
        // Before init, helper is null and this returns false, so getOaid and getAaid return ""
        // early.
        if (helper != null) {
            try {
                if (helper.deviceIdInterface != null) {
                    helper.logDebug("Device support opendeviceid");
                    ret = helper.deviceIdInterface.isSupported();
                }
            } catch (Exception e) {
                helper.logError("isSupport error, RemoteException!");
            }
        }
        return ret;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOaid() {
        // Each getter queries isSupported again, so one reportResult call makes several remote
        // round trips.
        if (!isSupported()) {
            return "";
        }
        String ret = null;

        if (helper.context == null) {
            helper.logError("Context is null.");
            // This exception escapes getOaid. Inside reportResult it is caught and reported as
            // false with null IDs.
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }


        try {
            if (helper.deviceIdInterface != null) {
                ret = helper.deviceIdInterface.getOaid();
            }
        } catch (Exception e) {
            helper.logError("getOAID error, RemoteException!");
            e.printStackTrace();
        }

        return ret != null ? ret : "";

    }

    @Override
    public String getAaid() {
        if (!isSupported()) {
            return "";
        }
        String ret = null;
        Context context = helper.context;
        if (context == null) {
            helper.logDebug("Context is null.");
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
        String packageName = context.getPackageName();
        helper.logDebug("jdoe, getAAID package：" + packageName);
        // A null or empty package name skips the remote call, which leaves ret null so "" is
        // returned.
        if (packageName != null && !packageName.equals("")) {
            try {
                if (helper.deviceIdInterface != null) {
                    ret = helper.deviceIdInterface.getAaid(packageName);
                }
            } catch (Exception e) {
                helper.logError("getAAID error, RemoteException!");
            }
        } else {
            helper.logDebug("input package is null!");
        }


        return ret != null ? ret : "";
    }
    @Override
    public void init(Context context, DeviceIdCallback callback) {
        this.callback = callback;
        this.helper = new DeviceIdConnection(context, this);
    }

    public void reportResult(DeviceIdConnection helper) {
        try {
            if (callback != null) {
                // The arguments are passed as support flag, then AAID, then OAID. If any getter
                // throws, the catch below reports failure instead.
                callback.onResult(isSupported(), getAaid(), getOaid());
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(false, null, null);
            }
        }
    }

    @Override
    public void release() {
        if (helper != null) {
            try {
                // Context.unbindService throws IllegalArgumentException when the connection is not
                // bound, and that exception is logged and ignored here.
                helper.context.unbindService(helper.serviceConnection);
                helper.logDebug("unBind Service successful");
            } catch (IllegalArgumentException e) {
                helper.logError("unBind Service exception");
            }
            // The interface is cleared even when unbinding fails, so isSupported returns false
            // afterwards.
            helper.deviceIdInterface = null;
        }
    }
}
