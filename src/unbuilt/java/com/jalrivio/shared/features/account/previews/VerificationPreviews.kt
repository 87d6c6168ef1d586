/*
 * Builds a fixed four-level verification ladder as sample data. verificationInfo() lists
 * emailLevel(), idLevel(), addressLevel() and liveCallLevel() in that order and pairs them with a
 * user record on level id "1". Each level carries an id, a limit, a status and the documents it
 * needs, and the limits rise from 1000 through 15000 and 100000 to 100000000. Only idLevel() takes
 * a parameter, so the identity level can be built in any status while the other levels stay fixed.
 */
package com.jalrivio.shared.features.account.previews

import com.jalrivio.shared.domain.verification.UserVerificationLevel
import com.jalrivio.shared.domain.verification.VerificationDocument
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.domain.verification.VerificationInfo
import com.jalrivio.shared.domain.verification.VerificationLevel
import com.jalrivio.shared.domain.verification.VerificationLevelStatus
import com.jalrivio.shared.domain.verification.VerificationLevelStatusType

object VerificationPreviews {

    /**
     * Calls idLevel() with its default AVAILABLE status. The user record has an available
     * withdrawal of 12000 and a null maximum.
     */
    fun verificationInfo(): VerificationInfo {
        return VerificationInfo(
            verificationLevels = listOf(
                emailLevel(),
                idLevel(),
                addressLevel(),
                liveCallLevel()
            ),
            userVerificationLevel = UserVerificationLevel(
                levelId = "1",
                availableWithdraw = 12000f,
                maxWithdraw = null,
                verificationFlow = "",
                verificationId = "",
                verificationToken = "",
            )
        )
    }

    /**
     * This level is already VERIFIED. Its only document, EMAIL, is not required, does not accept
     * documents and lists no subtypes.
     */
    fun emailLevel(): VerificationLevel {
        return VerificationLevel(
            id = "1",
            name = "Level 1",
            limit = 1000f,
            status = VerificationLevelStatus(
                status = VerificationLevelStatusType.VERIFIED,
                level = "Level 1 is verified."
            ),
            verificationType = "",
            documentsNeeded = listOf(
                VerificationDocument(
                    type = VerificationDocumentType.EMAIL,
                    required = false,
                    acceptDocuments = false,
                    documentDetails = emptyList()
                )
            )
        )
    }

    /**
     * The default status is AVAILABLE. To get a different state, pass another status, for example
     * idLevel(VerificationLevelStatus(status = VerificationLevelStatusType.VERIFIED, level =
     * "...")). The identity document is required and offers four subtypes. The selfie document is
     * optional, accepts documents and has no subtypes. Every subtype passes 2 positionally as its
     * third argument.
     */
    fun idLevel(
        status: VerificationLevelStatus = VerificationLevelStatus(
            status = VerificationLevelStatusType.AVAILABLE,
            level = "Follow the steps."
        )
    ): VerificationLevel {
        return VerificationLevel(
            id = "2",
            name = "Level 2",
            limit = 15000f,
            status = status,
            verificationType = "",
            documentsNeeded = listOf(
                VerificationDocument(
                    type = VerificationDocumentType.IDENTITY,
                    required = true,
                    acceptDocuments = true,
                    documentDetails = listOf(
                        VerificationDocumentSubtype(
                            id = "1",
                            name = "Driver's Licence",
                            2,
                        ),
                        VerificationDocumentSubtype(
                            id = "2",
                            name = "National Identity Card",
                            2,
                        ),
                        VerificationDocumentSubtype(
                            id = "3",
                            name = "Passport",
                            2,
                        ),
                        VerificationDocumentSubtype(
                            id = "4",
                            name = "Residence Permit",
                            2,
                        )
                    )
                ),
                VerificationDocument(
                    type = VerificationDocumentType.SELFIE,
                    required = false,
                    acceptDocuments = true,
                    documentDetails = emptyList(),
                ),
            )
        )
    }

    /**
     * Has one required ADDRESS document with five subtypes, ids "1" to "5". These ids overlap the
     * identity subtype ids in idLevel(), so an id alone does not tell the two documents apart; it
     * has to be paired with the document type.
     */
    fun addressLevel(): VerificationLevel {
        return VerificationLevel(
            id = "3",
            name = "Level 3",
            limit = 100000f,
            status = VerificationLevelStatus(
                status = VerificationLevelStatusType.AVAILABLE,
                level = "Proceed to verify Level 3."
            ),
            verificationType = "",
            documentsNeeded = listOf(
                VerificationDocument(
                    type = VerificationDocumentType.ADDRESS,
                    required = true,
                    acceptDocuments = true,
                    documentDetails = listOf(
                        VerificationDocumentSubtype(
                            id = "1",
                            name = "Utility Bill",
                            2,
                        ),
                        VerificationDocumentSubtype(
                            id = "2",
                            name = "Tax Return",
                            2,
                        ),
                        VerificationDocumentSubtype(
                            id = "3",
                            name = "Lease Contract",
                            2,
                        ),
                        VerificationDocumentSubtype(
                            id = "4",
                            name = "Bank Statement",
                            2,
                        ),
                        VerificationDocumentSubtype(
                            id = "5",
                            name = "Credit Card Statement",
                            2,
                        )
                    )
                ),
            )
        )
    }

    /**
     * The top level is INACTIVE. It holds one optional LIVE_CALL document that accepts no
     * documents and has no subtypes, and its limit of 100000000 is the highest of the four.
     */
    fun liveCallLevel(): VerificationLevel {
        return VerificationLevel(
            id = "4",
            name = "Level 4",
            limit = 100000000f,
            status = VerificationLevelStatus(
                status = VerificationLevelStatusType.INACTIVE,
                level = "Proceed to verify Level 4"
            ),
            verificationType = "",
            documentsNeeded = listOf(
                VerificationDocument(
                    type = VerificationDocumentType.LIVE_CALL,
                    required = false,
                    acceptDocuments = false,
                    documentDetails = emptyList(),
                ),
            )
        )
    }

}
