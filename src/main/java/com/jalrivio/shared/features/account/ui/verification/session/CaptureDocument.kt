/*
 * Describes one side of a verification document to capture, deriving crop shape, PDF allowance,
 * side count and saved file name from its type and subtype.
 */
package com.jalrivio.shared.features.account.ui.verification.session

import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType

data class CaptureDocument(
    val documentType: VerificationDocumentType,
    val subtype: VerificationDocumentSubtype?,
    val frontSide: Boolean,
    val uploadDocumentState: UploadDocumentState = UploadDocumentState.None
) {
    /**
     * Selfie and liveness use a square crop, address a horizontal one, and every other type falls
     * to vertical.
     */
    val cropAreaType = when (documentType) {
        VerificationDocumentType.SELFIE,
        VerificationDocumentType.LIVENESS -> {
            CropAreaType.SQUARE
        }

        VerificationDocumentType.ADDRESS -> {
            CropAreaType.RECT_HORIZONTAL
        }

        else -> CropAreaType.RECT_VERTICAL
    }

    /**
     * Only address documents accept a PDF.
     */
    fun isPDFAllowed(): Boolean {
        return documentType == VerificationDocumentType.ADDRESS
    }


    /**
     * Document sides: 1 or 2 sides
     */
    val hasTwoSides: Boolean
        get() = subtype != null && subtype.sides == 2

    /**
     * @return front side or back side, eg: type-subtypeId-front, type-subtypeId-back
     */
    val savedFileName: String
        get() {
            // For an ADDRESS front side with no subtype the name becomes "address-front"; a
            // subtype inserts its id between type and side.
            val subtypeId = subtype?.id
            val sideName = if (frontSide) "front" else "back"
            return if (subtypeId != null) {
                "${documentType.name.lowercase()}-${subtypeId}-$sideName"
            } else {
                "${documentType.name.lowercase()}-$sideName"
            }
        }
}
