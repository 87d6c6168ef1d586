package com.jalrivio.android.account.verification.info

import com.jalrivio.shared.domain.verification.VerificationDocument
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.domain.verification.VerificationLevel
import com.jalrivio.shared.domain.verification.VerificationLevelStatus
import com.jalrivio.shared.domain.verification.VerificationLevelStatusType

/**
 * Identity level preview data. Each level holds one document of its own type with
 * documentsRequired false, unlike the standalone documents below, which set it true.
 */
val identityLevel = VerificationLevel(
    levelId = "2",
    levelName = "name",
    levelType = "",
    maxWithdrawLimit = 2.0f,
    verificationStatus = VerificationLevelStatus(
        status = VerificationLevelStatusType.AVAILABLE,
        message = "message"
    ),
    supportedDocuments = listOf(
        VerificationDocument(
            type = VerificationDocumentType.IDENTITY,
            dueDiligence = true,
            documentsRequired = false,
            supportedSubtypes = listOf(
                VerificationDocumentSubtype("id", "name", 2)
            )
        )
    )
)

/**
 * Address level uses levelId "3", after email "1" and identity "2". The other fields match the
 * identity level.
 */
val addressLevel = VerificationLevel(
    levelId = "3",
    levelName = "address",
    levelType = "",
    maxWithdrawLimit = 2.0f,
    verificationStatus = VerificationLevelStatus(
        status = VerificationLevelStatusType.AVAILABLE,
        message = "message"
    ),
    supportedDocuments = listOf(
        VerificationDocument(
            type = VerificationDocumentType.ADDRESS,
            dueDiligence = true,
            documentsRequired = false,
            supportedSubtypes = listOf(
                VerificationDocumentSubtype("id", "name", 2)
            )
        )
    )
)

/**
 * Email level uses levelId "1". Only its document type and name differ from the other two levels.
 */
val emailLevel = VerificationLevel(
    levelId = "1",
    levelName = "Email",
    levelType = "",
    maxWithdrawLimit = 2.0f,
    verificationStatus = VerificationLevelStatus(
        status = VerificationLevelStatusType.AVAILABLE,
        message = "message"
    ),
    supportedDocuments = listOf(
        VerificationDocument(
            type = VerificationDocumentType.EMAIL,
            dueDiligence = true,
            documentsRequired = false,
            supportedSubtypes = listOf(
                VerificationDocumentSubtype("id", "name", 2)
            )
        )
    )
)

/**
 * Two subtypes let the identity form preview show more than one document option. The form previews
 * pair this document with identityLevel.
 */
val identityDocument = VerificationDocument(
    type = VerificationDocumentType.IDENTITY,
    dueDiligence = true,
    documentsRequired = true,
    supportedSubtypes = listOf(
        VerificationDocumentSubtype("id", "name", 2),
        VerificationDocumentSubtype("id2", "names", 3)
    )
)

/**
 * Same shape as identityDocument: documents are required and there are two subtypes, but the type
 * is address.
 */
val addressDocument = VerificationDocument(
    type = VerificationDocumentType.ADDRESS,
    dueDiligence = true,
    documentsRequired = true,
    supportedSubtypes = listOf(
        VerificationDocumentSubtype("id", "name", 2),
        VerificationDocumentSubtype("id2", "names", 3)
    )
)

/**
 * The email document has a single subtype, so there is only one option to show.
 */
val emailsDocument = VerificationDocument(
    type = VerificationDocumentType.EMAIL,
    dueDiligence = true,
    documentsRequired = true,
    supportedSubtypes = listOf(
        VerificationDocumentSubtype("id", "name", 2)
    )
)
