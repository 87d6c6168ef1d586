/*
 * Handles a saved capture URI by resolving it to a shared file through the context. It reports
 * either that file or a capture error, so each URI yields exactly one event.
 */
package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import android.net.Uri
import com.jalrivio.android.extensions.asSharedFile
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

private class CaptureFileListener(
    private val context: Context,
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        val file = uri.asSharedFile(this.context)
        if (file != null) {
            this.onEvent(VerificationSessionContract.Event.OnCaptureFileReceived(file))
        } else {
            this.onEvent(VerificationSessionContract.Event.OnCaptureError)
        }
    }
}
