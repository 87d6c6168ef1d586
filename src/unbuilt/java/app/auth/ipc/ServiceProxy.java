/*
 * Client-side RemoteService proxy over an IBinder: transactAndRead sends a prepared Parcel under a
 * transaction code and surfaces any exception the remote side reports.
 */
package app.auth.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class ServiceProxy implements RemoteService, IInterface {

    public final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final void transactAndRead(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes a synchronous call, and readException rethrows an exception the
                // remote side wrote into the reply.
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled even on failure, so callers must not reuse data
                // afterwards.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
