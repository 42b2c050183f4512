/*
 * A Binder interface with one call, send, that passes a Bundle to a remote service. ServiceProxy
 * wraps the remote IBinder, marshals each send into a Parcel as transaction 1, waits for the reply
 * and rethrows any exception the remote side wrote.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 远程Service端
 */
public interface McsSdkService extends IInterface {
    void send(Bundle data) throws RemoteException;

    abstract class ServiceStub extends Binder implements McsSdkService {
        public static final int DEFAULT_CODE = 0;

        public static class ServiceProxy implements McsSdkService {

            public IBinder remote;

            public ServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void send(Bundle data) throws RemoteException {
                Parcel call = Parcel.obtain();
                Parcel back = Parcel.obtain();
                try {
                    call.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    // The leading 1 is the AIDL marker for a non-null Bundle; data must not be
                    // null, since writeToParcel is called on it.
                    call.writeInt(1);
                    data.writeToParcel(call, 0);
                    // Flags 0 make the call synchronous, so back holds the reply when transact
                    // returns.
                    if (!this.remote.transact(1, call, back, 0)) {
                        // 远程未处理该调用时不做其他处理
                        int code = ServiceStub.DEFAULT_CODE;
                    }
                    // readException throws in this process any exception the remote side recorded.
                    back.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // the transaction throws.
                    back.recycle();
                    call.recycle();
                }
            }
        }
    }
}
