/*
 * Carries a code, a name and a timestamp, and writes them into a Parcel as three numbered fields
 * enclosed in an object header.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.SafeParcelWriter;
import safeparcel.SafeParcelable;

public final class ParcelableRecord extends SafeParcelable {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new parcelcreator.ParcelableCreator(13);
    public final int code;
    public final String name;
    public final long timestamp;

    public ParcelableRecord(int code, String name, long timestamp) {
        super(0);
        this.name = name;
        this.timestamp = timestamp;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must be passed to finishObjectHeader after the last field so
        // the header can be closed.
        int start = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 1, this.name);
        // The sizes 8 and 4 match the byte widths of the long and the int written directly after
        // each header.
        SafeParcelWriter.writeHeader(dest, 2, 8);
        dest.writeLong(this.timestamp);
        SafeParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.code);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
