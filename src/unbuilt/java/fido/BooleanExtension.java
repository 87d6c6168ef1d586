/*
 * Parcelable holding one boolean, written as field 1 in a four-byte int slot. Its creator is built
 * with index 24, and equality and hashing use only the flag.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import ae.BooleanCreator;
import rc.SafeParcelable;
import rd.SafeParcelWriter;

public final class BooleanExtension extends SafeParcelable {

    @NonNull
    public static final Parcelable.Creator<BooleanExtension> CREATOR = new BooleanCreator(24);

    public final boolean flag;

    public BooleanExtension(boolean z) {
        super(0);
        this.flag = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanExtension)) {
            return false;
        }
        return this.flag == ((BooleanExtension) obj).flag;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.flag)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // The field header is written by hand with size 4, then the value follows as the int 1 or
        // 0, so a reader sees a full int for the flag.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.flag ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
