/*
 * Turns the saved image Uri into a shared file with asSharedFile and reports it as
 * OnCaptureFileReceived. When that conversion yields null, it sends OnCaptureError instead, so
 * each call emits exactly one event.
 */
package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import android.net.Uri
import com.jalrivio.android.extensions.asSharedFile
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event

internal class CaptureUriReceiver(
    private val context: Context,
    private val onEvent: (Event) -> Unit
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        uri.asSharedFile(context)
            ?.let { file ->
                onEvent(
                    Event.OnCaptureFileReceived(
                        file = file
                    )
                )
            }
            ?: run {
                // Reached only when asSharedFile returns null, because the onEvent call inside let
                // returns Unit, which is non-null.
                onEvent(
                    Event.OnCaptureError
                )
            }
    }
}
