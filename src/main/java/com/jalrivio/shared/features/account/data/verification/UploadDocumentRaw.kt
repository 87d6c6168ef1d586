/*
 * Represents an upload as either a progress event or a final response. Each event is converted to
 * the matching domain UploadVerificationDocumentStatus.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.verification.UploadVerificationDocumentStatus
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw

sealed class UploadDocumentRaw {
    /**
     * totalSize is nullable; toUploadDocumentStatus reports a null total as 0.
     */
    data class InProgress(
        val totalSize: Long?,
        val sent: Long,
        val documentIndex: Int = 0
    ) : UploadDocumentRaw()

    data class Response(
        val result: Result<JalriVioResponseRaw>,
    ) : UploadDocumentRaw()

    /**
     * This when covers the two subclasses of the sealed class, so adding a subclass stops this
     * when from compiling until a branch is added.
     */
    fun toUploadDocumentStatus(): UploadVerificationDocumentStatus {
        return when (this) {
            is InProgress -> UploadVerificationDocumentStatus.InProgress(
                documentIndex = documentIndex,
                totalSize = this.totalSize ?: 0L,
                uploadSize = this.sent
            )

            is Response -> UploadVerificationDocumentStatus.Response(
                // Failures pass through unchanged; errors while mapping become failures.
                result = this.result.mapCatching {
                    // A successful response with a null msg becomes an empty string rather than a
                    // failure.
                    it.msg ?: ""
                }
            )
        }
    }
}
