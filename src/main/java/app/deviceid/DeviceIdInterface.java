/*
 * Declares a binder interface for querying device identifiers, with a client-side proxy that turns
 * each method into a synchronous Binder transaction. Each proxy call writes the same interface
 * token, sends its own transaction code, rethrows any exception recorded by the remote side and
 * reads one reply value. A RemoteException is swallowed, so callers get false or null instead.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface{

    boolean isSupported();

    String getOaid();

    String getAaid(String packageName);

    abstract class Stub extends Binder implements DeviceIdInterface {
        public static final int DEFAULT_CODE = 0;

        /**
         * Wraps a remote IBinder supplied by the caller, and leaves connecting and reconnecting to
         * whoever obtains it.
         */
        public static class Proxy implements DeviceIdInterface {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }
            @Override
            public boolean isSupported() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean supported = false;
                try {
                    // The remote side normally checks this token against its own descriptor before
                    // it handles the transaction code.
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Flag 0 makes the call synchronous, so the reply is filled in before transact
                    // returns.
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    // Booleans travel as ints: any nonzero value means supported and 0 means not.
                    if (reply.readInt() != 0) {
                        supported = true;
                    }
                } catch (RemoteException e) {
                } finally {
                    // Recycling in finally returns both parcels to the pool even if readException
                    // throws an unchecked exception.
                    reply.recycle();
                    data.recycle();
                }
                return supported;
            }

            @Override
            public String getOaid() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (RemoteException e) {
                    result = null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getAaid(String packageName) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // The package name follows the token, so the service must read the arguments
                    // in this order.
                    data.writeString(packageName);
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (RemoteException e) {
                    result = null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

        }
    }
}
