/*
 * Base for remote calls that carry a request code and report failures as a Status or an exception.
 * toStatus turns a RemoteException into a status-19 Status.
 */
package app.pending;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.auth.options.TaggedHolder;

public abstract class RemoteCall {
    public final int requestCode;

    public RemoteCall(int requestCode) {
        this.requestCode = requestCode;
    }

    public static Status toStatus(RemoteException remoteException) {
        // The message is the class's simple name, a colon and the localized message, e.g.
        // "RemoteException: x"; a null message becomes "RemoteException: null".
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage(), null, null);
    }

    public abstract void setFailedStatus(Status status);

    public abstract void setFailedException(Exception exception);

    public abstract void run(TaggedHolder taskByApi, boolean state);

    /**
     * Only DeadObjectException may escape.
     */
    public abstract void execute(ClientContext client) throws DeadObjectException;
}
