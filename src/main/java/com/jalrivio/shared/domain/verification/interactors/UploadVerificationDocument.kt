/*
 * Forwards one file upload to the repository and returns its Flow of upload statuses; the subtype
 * may be null and isFront is passed through as given.
 */
package com.jalrivio.shared.domain.verification.interactors

import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType

class UploadVerificationDocument(
    val repository: VerificationRepositoryContract
) {
    suspend operator fun invoke(
        file: SharedFile,
        hash: String,
        type: VerificationDocumentType,
        subtype: VerificationDocumentSubtype?,
        isFront: Boolean
    ) =
        repository.upload(file, hash, type, subtype, isFront)
}
