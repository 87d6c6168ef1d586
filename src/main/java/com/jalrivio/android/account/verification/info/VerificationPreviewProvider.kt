/*
 * Builds fixed verification levels and documents for previews. Three base levels (email id 1,
 * identity id 2, address id 3) each wrap a single document of the matching type. Standalone
 * documents of the same types set needsCountry, and the identity and address ones list two
 * subtypes. The mock levels are built from the email and identity levels, with only the status
 * changed. Being top-level vals, each object is created once and shared by every reader.
 */
package com.jalrivio.android.account.verification.info

import com.jalrivio.shared.domain.verification.VerificationDocument
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.domain.verification.VerificationLevel
import com.jalrivio.shared.domain.verification.VerificationLevelStatus
import com.jalrivio.shared.domain.verification.VerificationLevelStatusType

/**
 * Identity level preview data. Each level holds one document of its own type with
 * needsCountry false, unlike the standalone documents below, which set it true.
 */
val identityLevel = VerificationLevel(
    id = "2",
    name = "name",
    externalLink = "",
    maxVolume = 2.0f,
    status = VerificationLevelStatus(
        type = VerificationLevelStatusType.AVAILABLE,
        message = "message"
    ),
    documents = listOf(
        VerificationDocument(
            type = VerificationDocumentType.IDENTITY,
            needsName = true,
            needsCountry = false,
            subtypes = listOf(
                VerificationDocumentSubtype("id", "name", 2)
            )
        )
    )
)

/**
 * Address level with id 3; it matches identityLevel except for its id, name and document type, and
 * shares the empty externalLink and the maxVolume of 2.0.
 */
val addressLevel = VerificationLevel(
    id = "3",
    name = "address",
    externalLink = "",
    maxVolume = 2.0f,
    status = VerificationLevelStatus(
        type = VerificationLevelStatusType.AVAILABLE,
        message = "message"
    ),
    documents = listOf(
        VerificationDocument(
            type = VerificationDocumentType.ADDRESS,
            needsName = true,
            needsCountry = false,
            subtypes = listOf(
                VerificationDocumentSubtype("id", "name", 2)
            )
        )
    )
)

/**
 * Email level with id 1, the lowest of the three ids; the basic mock levels below derive from it.
 */
val emailLevel = VerificationLevel(
    id = "1",
    name = "Email",
    externalLink = "",
    maxVolume = 2.0f,
    status = VerificationLevelStatus(
        type = VerificationLevelStatusType.AVAILABLE,
        message = "message"
    ),
    documents = listOf(
        VerificationDocument(
            type = VerificationDocumentType.EMAIL,
            needsName = true,
            needsCountry = false,
            subtypes = listOf(
                VerificationDocumentSubtype("id", "name", 2)
            )
        )
    )
)

/**
 * Unlike the document inside identityLevel, this one lists two subtypes, with ids "id" and "id2".
 * The identity form previews pass it as forDocument.
 */
val identityDocument = VerificationDocument(
    type = VerificationDocumentType.IDENTITY,
    needsName = true,
    needsCountry = true,
    subtypes = listOf(
        VerificationDocumentSubtype("id", "name", 2),
        VerificationDocumentSubtype("id2", "names", 3)
    )
)

/**
 * Address counterpart of identityDocument, with the same two subtypes.
 */
val addressDocument = VerificationDocument(
    type = VerificationDocumentType.ADDRESS,
    needsName = true,
    needsCountry = true,
    subtypes = listOf(
        VerificationDocumentSubtype("id", "name", 2),
        VerificationDocumentSubtype("id2", "names", 3)
    )
)

/**
 * Keeps a single subtype, unlike the identity and address documents above.
 */
val emailsDocument = VerificationDocument(
    type = VerificationDocumentType.EMAIL,
    needsName = true,
    needsCountry = true,
    subtypes = listOf(
        VerificationDocumentSubtype("id", "name", 2)
    )
)

/**
 * One level per status for the level item previews: the basic (email) level verified or available,
 * the standard (identity) level inactive, pending or failed.
 */
val mockLevelVerifiedBasic = emailLevel.copy(
    status = VerificationLevelStatus(VerificationLevelStatusType.VERIFIED, "Verified")
)
/**
 * This is the same object as emailLevel, whose status is already AVAILABLE, so no copy is made.
 */
val mockLevelAvailableBasic = emailLevel
/**
 * Each copy below replaces only the status type and message. It keeps identityLevel's id 2, name
 * and documents.
 */
val mockLevelInactiveStandard = identityLevel.copy(
    status = VerificationLevelStatus(VerificationLevelStatusType.INACTIVE, "Complete the previous level first")
)
val mockLevelPendingStandard = identityLevel.copy(
    status = VerificationLevelStatus(VerificationLevelStatusType.PENDING, "Verification pending")
)
val mockLevelFailedStandard = identityLevel.copy(
    status = VerificationLevelStatus(VerificationLevelStatusType.FAILED, "Verification failed")
)
