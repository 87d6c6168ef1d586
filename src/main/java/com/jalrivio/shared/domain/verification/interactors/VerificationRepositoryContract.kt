package com.jalrivio.shared.domain.verification.interactors

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType

/**
 * Every method returns Any, so callers get no compile-time result type and must cast or inspect
 * the result at runtime.
 */
interface VerificationRepositoryContract {
    suspend fun info(): Any
    /**
     * Parameter order mirrors CreateVerificationSessionUseCase, which forwards by position; keep
     * both in step.
     */
    suspend fun generateRequest(
        levelId: String,
        documentSubtypeId: String,
        nationalId: String?,
        country: Country?,
        isRetry: Boolean,
        firstName: String?,
        lastName: String?,
        middleName: String?,
        email: String?
    ): Any

    suspend fun upload(
        sharedFile: SharedFile,
        description: String,
        type: VerificationDocumentType,
        subtype: VerificationDocumentSubtype?,
        isFront: Boolean
    ): Any

    suspend fun uploadDocumentList(
        files: List<SharedFile>,
        description: String,
        type: VerificationDocumentType,
        subtype: VerificationDocumentSubtype?,
        isFront: Boolean
    ): Any

    suspend fun continueSession(
        sessionId: String
    ): Any

    suspend fun nameVisibility(
        name: String
    ): Any
}
