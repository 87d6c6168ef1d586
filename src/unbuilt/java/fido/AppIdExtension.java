/*
 * Parcelable wrapper around one app id string, written as field 2 inside an object header.
 * DispatchCreator index 28 reads that same field back and passes it to the constructor. Equality
 * and hashing depend only on that string.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import com.jalrivio.android.account.verification.session.capture.HashCombiner;
import qc.Preconditions;
import rc.SafeParcelable;
import rd.SafeParcelWriter;

public final class AppIdExtension extends SafeParcelable {

    @NonNull
    public static final Parcelable.Creator<AppIdExtension> CREATOR = new DispatchCreator(28);

    public final String appId;

    public AppIdExtension(String str) {
        super(0);
        // A parcel that lacks field 2 reaches this check with null, because DispatchCreator starts
        // that field as null.
        Preconditions.checkNotNull(str);
        this.appId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AppIdExtension)) {
            return false;
        }
        return this.appId.equals(((AppIdExtension) obj).appId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.appId});
    }

    @Override
    public final String toString() {
        return HashCombiner.join(new StringBuilder("FidoAppIdExtension{appid='"), this.appId, "'}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field id 2 must stay in step with the id that DispatchCreator case 28 keeps; any other
        // id would be skipped on read.
        int n = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.appId);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
