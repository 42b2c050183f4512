package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder service that reports device identifiers. Each proxy method hard-codes
 * its own transaction code, so the order of declarations here does not set it.
 */
public interface DeviceIdInterface extends IInterface{

    boolean isSupported();

    String getOaid();

    String getAaid(String packname);

    abstract class Stub extends Binder implements DeviceIdInterface {
        public static final int DEFAULT_CODE = 0;

        /**
         * Every call writes the interface token first because the service checks it before reading
         * arguments. Both parcels are recycled in finally on every path.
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
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 3. A nonzero int in the reply means supported, and a
                    // RemoteException leaves the result false.
                    this.mRemote.transact(3, obtain, obtain2, 0);
                    // An exception the service wrote into the reply is rethrown here as a runtime
                    // exception, which the RemoteException catch does not cover.
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                } catch (RemoteException e) {
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                return z;
            }

            @Override
            public String getOaid() {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String string;
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 1. Returns null on RemoteException.
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    string = obtain2.readString();
                } catch (RemoteException e) {
                    string = null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                return string;
            }

            @Override
            public String getAaid(String packname) {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String string;
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Arguments follow the token in the order the service reads them.
                    obtain.writeString(packname);
                    // Transaction code 5.
                    this.mRemote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    string = obtain2.readString();
                } catch (RemoteException e) {
                    string = null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                return string;
            }

        }
    }
}
