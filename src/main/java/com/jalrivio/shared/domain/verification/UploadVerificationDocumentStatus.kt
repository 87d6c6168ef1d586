/*
 * Reports a verification document upload either as byte progress for one indexed document or as a
 * final string result.
 */
package com.jalrivio.shared.domain.verification

import com.jalrivio.shared.domain.result.Result

sealed class UploadVerificationDocumentStatus {
    data class InProgress(
        val totalSize: Long,
        val uploadSize: Long,
        val documentIndex: Int = 0,
    ) : UploadVerificationDocumentStatus() {
        /**
         * Ratio of uploaded to total bytes: for example, 50 of 200 gives 0.25, and a zero
         * totalSize gives NaN or Infinity.
         */
        val progress: Float
            get() = uploadSize.toFloat() / totalSize.toFloat()
    }

    data class Response(val result: Result<String>) : UploadVerificationDocumentStatus()
}
