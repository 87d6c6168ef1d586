/*
 * Packs a request Bundle into a Parcel as field 1 inside an object header. CREATOR is the
 * ParcelCreator built with 9.
 */
package app.ipc2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import creators.ParcelCreator
import parcelables.BaseParcelable
import parcelio.ParcelWriter

class SessionRequest(requestBundle: Bundle) : BaseParcelable(0) {

    @JvmField
    val bundle: Bundle = requestBundle

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 20293 is the object header id
        val pos = ParcelWriter.beginObjectHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, bundle)
        // This needs the exact position that beginObjectHeader returned, so field writes belong
        // between the two calls.
        ParcelWriter.finishObjectHeader(dest, pos)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionRequest> = ParcelCreator(9)
    }
}
