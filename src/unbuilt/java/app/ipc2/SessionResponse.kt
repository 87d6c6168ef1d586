/*
 * Wraps a response Bundle for Parcel transport, writing it as field 1 between the header begin and
 * finish calls. CREATOR is the ParcelCreator built with 11.
 */
package app.ipc2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import creators.ParcelCreator
import parcelables.BaseParcelable
import parcelio.ParcelWriter

class SessionResponse(responseBundle: Bundle) : BaseParcelable(0) {

    @JvmField
    val bundle: Bundle = responseBundle

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 20293 is the object header id
        val pos = ParcelWriter.beginObjectHeader(dest, 20293)
        ParcelWriter.writeBundle(dest, 1, bundle)
        // Ends the header with the position saved when it was opened, so this call must come after
        // every field write.
        ParcelWriter.finishObjectHeader(dest, pos)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionResponse> = ParcelCreator(11)
    }
}
