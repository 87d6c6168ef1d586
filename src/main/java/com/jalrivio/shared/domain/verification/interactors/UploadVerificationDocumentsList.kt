package com.jalrivio.shared.domain.verification.interactors

import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType

class UploadVerificationDocumentsList(
    val repository: VerificationRepositoryContract
) {
    /**
     * Makes one repository call for the whole list, sharing one description, type, subtype and
     * isFront; an empty list passes through.
     */
    suspend operator fun invoke(
        files: List<SharedFile>,
        description: String,
        type: VerificationDocumentType,
        subtype: VerificationDocumentSubtype?,
        isFront: Boolean
    ) =
        repository.uploadDocumentList(files, description, type, subtype, isFront)
}
