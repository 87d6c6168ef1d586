/*
 * Parcelable written as a strong binder: the first write wraps this object in a RemoteStubBinder,
 * later writes reuse it, and the lock keeps concurrent writes from creating two. onResult is
 * empty, so delivered results take effect only through an override.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import parcelables.BooleanCreator;

public class RemoteCallbackHolder implements Parcelable {
    public void onResult(int resultCode, Bundle resultData) {
    }

    public RemoteInterface binder;
    public static final Creator<RemoteCallbackHolder> CREATOR = new BooleanCreator(19);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        synchronized (this) {
            if (binder == null) {
                binder = new RemoteStubBinder(this);
            }
            dest.writeStrongBinder(binder.asBinder());
        }
    }
}
