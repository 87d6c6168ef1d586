/*
 * Binder stub that serves one call. Transaction code 1 reads an int and an optional Bundle from
 * the parcel and passes them to the wrapped callback's onResult. Interface queries are answered
 * with the descriptor, and other codes go to Binder's default handling.
 */
package app.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteStubBinder extends Binder implements RemoteInterface {
    public static final int STABLE;
    private static final int TRANSACTION_CALL = 1;
    public final RemoteCallbackHolder callback;

    static {
        STABLE = 0;
    }

    public RemoteStubBinder(RemoteCallbackHolder callback) {
        this.callback = callback;
        // attachInterface lets queryLocalInterface with DESCRIPTOR return this object directly
        // within the same process.
        this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(
            int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes in the call range must carry the matching interface token before any argument is
        // read; enforceInterface throws on a mismatch.
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR);
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        switch (code) {
            case TRANSACTION_CALL -> {
                Parcel arguments = data;
                int resultCode = arguments.readInt();
                // Arguments are read as an int and then a typed Bundle, the same order the sender
                // must write them; readTypedObject returns null when no Bundle was written.
                Bundle resultData = arguments.readTypedObject(Bundle.CREATOR);
                callback.onResult(resultCode, resultData);
                return true;
            }
            default -> {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
