package com.jalrivio.shared.domain.verification.interactors

import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType

class UploadVerificationDocumentsList(
    val repository: VerificationRepositoryContract
) {
    /**
     * Makes one repository call for the whole list, sharing one hash, type, subtype and
     * isFront; an empty list passes through.
     */
    suspend operator fun invoke(
        files: List<SharedFile>,
        hash: String,
        type: VerificationDocumentType,
        subtype: VerificationDocumentSubtype?,
        isFront: Boolean
    ) =
        repository.uploadDocumentList(files, hash, type, subtype, isFront)
}
