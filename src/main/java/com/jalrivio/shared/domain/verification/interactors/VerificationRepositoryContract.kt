/*
 * Declares the suspend operations that the verification interactors delegate to. Each returns a
 * Result except the two uploads, which return a Flow. The interactors pass their arguments
 * straight through, so implementations receive exactly what callers supply.
 */
package com.jalrivio.shared.domain.verification.interactors

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.verification.UploadVerificationDocumentStatus
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.domain.verification.VerificationGeneratedSession
import com.jalrivio.shared.domain.verification.VerificationInfo
import com.jalrivio.shared.domain.verification.VerificationSession
import kotlinx.coroutines.flow.Flow

/**
 * Verification levels, sessions and document uploads; uploads report their progress as a Flow.
 */
interface VerificationRepositoryContract {
    suspend fun info(): Result<VerificationInfo>
    /**
     * The country and personal fields may be null, while levelId and subtypeId are required.
     */
    suspend fun generateRequest(
        levelId: String,
        subtypeId: String,
        fullName: String?,
        country: Country?,
        pepAccepted: Boolean,
        firstname: String?,
        lastname: String?,
        dateOfBirth: String?,
        documentNumber: String?
    ): Result<VerificationGeneratedSession>

    suspend fun upload(
        sharedFile: SharedFile,
        hash: String,
        type: VerificationDocumentType,
        subtype: VerificationDocumentSubtype?,
        isFront: Boolean
    ): Flow<UploadVerificationDocumentStatus>

    /**
     * Unlike upload, it reports progress for all files through a single Flow.
     */
    suspend fun uploadDocumentList(
        files: List<SharedFile>,
        hash: String,
        type: VerificationDocumentType,
        subtype: VerificationDocumentSubtype?,
        isFront: Boolean
    ): Flow<UploadVerificationDocumentStatus>

    /**
     * Resolves a VerificationSession, with its selected level and subtype ids, for the given
     * session id.
     */
    suspend fun continueSession(
        sessionId: String
    ): Result<VerificationSession>

    /**
     * Its Result wraps a NameVisibilityResult carrying one message.
     */
    suspend fun nameVisibility(
        name: String
    ): Result<NameVisibilityResult>
}
