/*
 * Implements the id-provider contract by binding the maker's service. initialize starts the bind,
 * and onServiceConnected runs the subclass's readOaid and readLimited on the returned binder,
 * stores the results and reports them. isSupported, getOaid and isLimited only read that stored
 * state, so they mean something only after the connection callback has run. release unbinds and
 * clears the state. The static helpers make a raw binder call with hand-built Parcels, for
 * subclasses that talk to a service without generated stubs.
 */
package rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import fh.DeviceIdCallback;

/**
 * A provider that binds the maker's id service and reads the OAID over its binder. The answer
 * goes to the callback once connected; when the service is missing it is onResult(false, "", "").
 */
public abstract class BoundRomAdapter implements RomAdapter, ServiceConnection {
    public Context context;
    public DeviceIdCallback callback;
    public IBinder binder;
    /**
     * Starts empty and is reset to empty on failure or release; it is never set to null here, so
     * isSupported can call isEmpty without a check.
     */
    public String oaid = "";
    public boolean limited;

    /** The intent that names the maker's id service. */
    public abstract Intent serviceIntent();

    /** Reads the OAID from the connected service; may throw. */
    public abstract String readOaid(IBinder service) throws Exception;

    /** Reads the ad-tracking limit from the connected service; false when it has none. */
    public boolean readLimited(IBinder service) throws Exception {
        return false;
    }

    @Override
    public void initialize(Context context, DeviceIdCallback callback) {
        this.context = context;
        this.callback = callback;
        boolean bound = false;
        try {
            // bindService may return false or throw; both cases leave bound false.
            bound = context.bindService(serviceIntent(), this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reporting failure at once means the callback does not wait for a connection that will
        // never come. On success the report comes later, from onServiceConnected.
        if (!bound && callback != null) {
            callback.onResult(false, "", "");
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        try {
            // readLimited runs only if readOaid did not throw. A failure in either call resets
            // oaid to empty, but limited keeps whatever it already held.
            String id = readOaid(service);
            oaid = id == null ? "" : id;
            limited = readLimited(service);
        } catch (Exception e) {
            oaid = "";
        }
        if (callback != null) {
            // Reports supported only when the binder is set and a non-empty OAID came back; the
            // middle argument is always empty here.
            callback.onResult(isSupported(), "", oaid);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // oaid is kept, so after a disconnect isSupported turns false while getOaid still returns
        // the last value.
        binder = null;
    }

    @Override
    public boolean isSupported() {
        return binder != null && !oaid.isEmpty();
    }

    @Override
    public boolean isLimited() {
        return limited;
    }

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public void release() {
        // Unbinds only when a binder was received. An IllegalArgumentException from unbinding is
        // caught and only printed.
        if (context != null && binder != null) {
            try {
                context.unbindService(this);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        binder = null;
        oaid = "";
    }

    /** One call on an AIDL interface: the descriptor, then the strings; the reply's first string. */
    public static String callForString(IBinder service, String descriptor, int code, String... args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token must match the service's descriptor, or the remote side rejects
            // the call.
            data.writeInterfaceToken(descriptor);
            for (String arg : args) {
                data.writeString(arg);
            }
            // Flag 0 makes the call synchronous, so reply is filled by the time transact returns.
            service.transact(code, data, reply, 0);
            // Rethrows any exception the service wrote into the reply before the result is read.
            reply.readException();
            return reply.readString();
        } finally {
            // Both Parcels go back to the pool even when the call throws.
            reply.recycle();
            data.recycle();
        }
    }

    /** One call on an AIDL interface that answers a boolean. */
    public static boolean callForBoolean(IBinder service, String descriptor, int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            service.transact(code, data, reply, 0);
            reply.readException();
            // The boolean travels as an int, and any non-zero value counts as true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
