/*
 * Owns a ServiceConnection whose callbacks fill supplier and forward the OAID result to the
 * holder's callback.
 */
package msa;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import holder.MultiTypeHolder;

import fh.DeviceIdCallback;

/**
 * The connection to the MSA OAID service (com.mdid.msa) for a MultiTypeHolder acting as the MSA
 * device-id provider. When connected, supplier holds the service's id supplier and the holder's
 * callback (its third slot) hears the result; a service that offers no supplier reports failure.
 */
public class MsaServiceBinding {
    public final Context context;
    public final MultiTypeHolder holder;
    public ServiceConnection connection;
    public IdSupplier supplier;

    public MsaServiceBinding(Context context, MultiTypeHolder holder) {
        this.context = context;
        this.holder = holder;
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // queryLocalInterface returns an object only when the binder lives in this
                // process; otherwise supplier stays null and failure is reported.
                IInterface local = service == null ? null : service.queryLocalInterface(IdSupplier.class.getName());
                supplier = local instanceof IdSupplier ? (IdSupplier) local : null;
                boolean supported = false;
                String oaid = "";
                // Any exception from isSupported or getOaid is reported as unsupported with an
                // empty oaid.
                try {
                    supported = supplier != null && supplier.isSupported();
                    oaid = supported ? supplier.getOaid() : "";
                } catch (Exception e) {
                    supported = false;
                }
                // A null id from the supplier is passed on as an empty string.
                report(supported, oaid == null ? "" : oaid);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Cleared so that a stale supplier is not used after the service goes away.
                supplier = null;
            }
        };
    }

    private void report(boolean supported, String oaid) {
        // With no holder, or nothing in its third slot, the result is dropped; a third slot of
        // another type throws ClassCastException.
        DeviceIdCallback callback = holder == null ? null : (DeviceIdCallback) holder.third;
        if (callback != null) {
            callback.onResult(supported, "", oaid);
        }
    }
}
