/*
 * Turns the verification API's raw responses into domain results for the account verification
 * feature. Each request method calls VerificationApi and maps a returned value into a domain type
 * with mapCatching. The two upload methods return flows: Response items that hold a failure are
 * logged to Crashlytics first, and then every item is converted to a domain upload status. The
 * class keeps no state of its own beyond its three injected dependencies.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.crashlytics.CrashlyticsRepositoryContract
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.verification.UploadVerificationDocumentStatus
import com.jalrivio.shared.domain.verification.VerificationDocumentSubtype
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.domain.verification.VerificationGeneratedSession
import com.jalrivio.shared.domain.verification.VerificationInfo
import com.jalrivio.shared.domain.verification.VerificationSession
import com.jalrivio.shared.domain.verification.interactors.NameVisibilityResult
import com.jalrivio.shared.domain.verification.interactors.VerificationRepositoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The csrf token (ctoken) is read from the session repository on each call, so every request uses the value
 * current at that moment. continueSession and the uploads send no token.
 */
class VerificationRepository(
    private val verificationApi: VerificationApi,
    private val sessionRepository: SessionRepositoryContract,
    private val crashlyticsRepository: CrashlyticsRepositoryContract
) : VerificationRepositoryContract {

    /**
     * The sessionId is passed straight to the API, and the raw session is converted with
     * toVerificationSession, the same converter generateRequest uses.
     */
    override suspend fun continueSession(sessionId: String): Result<VerificationSession> =
        verificationApi.continueSession(sessionId).mapCatching { it.toVerificationSession() }

    /**
     * A null country sends a null countryCode.
     */
    override suspend fun generateRequest(
        levelId: String,
        subtypeId: String,
        fullName: String?,
        country: Country?,
        pepAccepted: Boolean,
        firstname: String?,
        lastname: String?,
        dateOfBirth: String?,
        documentNumber: String?
    ): Result<VerificationGeneratedSession> =
        verificationApi.generateRequest(
            ctoken = sessionRepository.csrf,
            forLevel = levelId,
            documentSubTypeId = subtypeId,
            fullName = fullName,
            countryCode = country?.isoCode,
            isPep = pepAccepted,
            firstName = firstname,
            lastName = lastname,
            dob = dateOfBirth,
            documentNumber = documentNumber
        ).mapCatching { it.toVerificationSession() }

    /**
     * The only input is the current csrf token; the raw info is converted by toVerificationInfo.
     */
    override suspend fun info(): Result<VerificationInfo> =
        verificationApi.info(ctoken = sessionRepository.csrf).mapCatching { it.toVerificationInfo() }

    override suspend fun nameVisibility(name: String): Result<NameVisibilityResult> =
        verificationApi.nameVisibility(ctoken = sessionRepository.csrf, nameVisibility = name).mapCatching {
            // A null msg becomes an empty string, so NameVisibilityResult always has a non-null
            // message; for example, msg = null gives message = "".
            NameVisibilityResult(message = it.msg.orEmpty())
        }

    /**
     * A null subtype sends a null documentSubtypeId, so the upload goes out under the document
     * type alone.
     */
    override suspend fun upload(
        file: SharedFile,
        hash: String,
        type: VerificationDocumentType,
        subtype: VerificationDocumentSubtype?,
        isFront: Boolean
    ): Flow<UploadVerificationDocumentStatus> {
        // onEach runs before map, so the logging step still sees the raw UploadDocumentRaw items.
        // Items that are not a Response pass through without being logged.
        return verificationApi.uploadDocument(
            file = file,
            hash = hash,
            documentType = type,
            documentSubtypeId = subtype?.id,
            isFrontSide = isFront
        ).onEach { uploadStatus ->
            if (uploadStatus is UploadDocumentRaw.Response) {
                // exceptionOrNull is null for a successful result, so only failures are logged.
                // Logging does not remove the item, and the failure still reaches
                // toUploadDocumentStatus downstream.
                uploadStatus.result.exceptionOrNull()?.let { error ->
                    crashlyticsRepository.log(error)
                }
            }
        }.map {
            // Every raw item, whether progress, success or failure, is mapped one to one into a
            // domain status.
            it.toUploadDocumentStatus()
        }
    }

    override suspend fun uploadDocumentList(
        list: List<SharedFile>,
        hash: String,
        type: VerificationDocumentType,
        subtype: VerificationDocumentSubtype?,
        isFront: Boolean
    ): Flow<UploadVerificationDocumentStatus> {
        // Every file in the list goes up under the one hash, type and subtype.
        return verificationApi.uploadMultipleDocuments(
            filesList = list,
            hash = hash,
            documentType = type,
            documentSubtypeId = subtype?.id,
            isFrontSide = isFront
        ).onEach { uploadStatus ->
            if (uploadStatus is UploadDocumentRaw.Response) {
                // This uses the same logging rule as the single upload: only a failed Response
                // result is logged, and it is not swallowed.
                uploadStatus.result.exceptionOrNull()?.let { error ->
                    crashlyticsRepository.log(error)
                }
            }
        }.map {
            // This emits one domain status per raw item from the multi-file upload.
            it.toUploadDocumentStatus()
        }
    }
}
