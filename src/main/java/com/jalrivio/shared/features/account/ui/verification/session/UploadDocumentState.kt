/*
 * Upload states: idle, in progress, succeeded, or failed with the thrown error.
 */
package com.jalrivio.shared.features.account.ui.verification.session

sealed class UploadDocumentState {
    /**
     * documentIndex defaults to 0 when omitted.
     */
    data class Loading(val progress: Float, val documentIndex: Int = 0) : UploadDocumentState()
    object Success : UploadDocumentState()
    data class Error(val error: Throwable) : UploadDocumentState()
    object None : UploadDocumentState()

}
