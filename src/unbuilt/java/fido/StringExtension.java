/*
 * Parcelable holding one string, which may be null, written as field 1. DispatchCreator index 6
 * reads field 1 back into the constructor. Equality and hashing use only that value.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import qc.Preconditions;
import rc.SafeParcelable;
import rd.SafeParcelWriter;

public final class StringExtension extends SafeParcelable {

    public static final Parcelable.Creator<StringExtension> CREATOR = new DispatchCreator(6);

    public final String value;

    public StringExtension(String str) {
        super(0);
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringExtension)) {
            return false;
        }
        return Preconditions.equal(this.value, ((StringExtension) obj).value);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives a null element the hash 0, so a null value still hashes.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field id 1 must match the id that DispatchCreator case 6 keeps; any other id would be
        // skipped on read.
        SafeParcelWriter.writeString(parcel, 1, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
