/*
 * Wraps the verification endpoints of the JalriVio backend behind suspend calls that post form
 * data or multipart bodies and decode the reply into raw response types. Every method asks the
 * injected JalriVioClient for an HTTP client at call time and keeps no state between calls. Any
 * exception thrown while sending or decoding is caught and returned as Result.failure instead of
 * being thrown to the caller. The two upload methods return cold channel flows. They emit
 * InProgress events while bytes are being sent and a Response carrying the Result once they
 * finish.
 */
package com.jalrivio.shared.features.account.data.verification

import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.network.jalrivio.JalriVioClient
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toStringInt
import com.jalrivio.shared.network.formParameters
import com.jalrivio.shared.storage.files.FileReader
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.onUpload
import io.ktor.client.plugins.timeout
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLQueryComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Holds only the client provider and the FileReader used to load upload contents. Instances can
 * therefore be shared across callers without coordination.
 */
class VerificationApi(
    private val client: JalriVioClient,
    private val fileReader: FileReader,
) {

    /**
     * Posts the session hash as a single form field and decodes the body as
     * VerificationSessionRaw. Decoding happens inside the try, so a malformed body also ends up as
     * Result.failure.
     */
    suspend fun continueSession(hash: String) = client().let { httpClient ->
        try {
            httpClient.request {
                url("/verification/continueSession")
                method = HttpMethod.Post
                formParameters {
                    append("hash", hash)
                }
            }.let { response -> Result.success(response.body<VerificationSessionRaw>()) }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends ctoken, forLevel and documentSubTypeID on every call. Each nullable argument is added
     * only when non-null, so a null value is left out of the form rather than sent as an empty
     * field.
     */
    suspend fun generateRequest(
        ctoken: String,
        forLevel: String,
        documentSubTypeId: String,
        fullName: String?,
        countryCode: String?,
        isPep: Boolean?,
        firstName: String?,
        lastName: String?,
        dob: String?,
        documentNumber: String?
    ) = client().let { httpClient ->
        try {
            httpClient.request {
                url("/verification/generateRequest")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    append("forLevel", forLevel)
                    append("documentSubTypeID", documentSubTypeId)
                    if (fullName != null) append("fullName", fullName)
                    // The country code goes through uppercaseLocalized before it is sent. Every
                    // other value is sent exactly as given.
                    if (countryCode != null) append("countryCode", countryCode.uppercaseLocalized())
                    // The Boolean is converted with toStringInt, so the form field carries that
                    // conversion's output and not the Kotlin "true" or "false" text.
                    if (isPep != null) append("isPEP", isPep.toStringInt())
                    if (firstName != null) append("first_name", firstName)
                    if (lastName != null) append("last_name", lastName)
                    if (dob != null) append("dob", dob)
                    if (documentNumber != null) append("document_number", documentNumber)
                }
            }.let { response -> Result.success(response.body<VerificationGeneratedSessionRaw>()) }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Posts only the ctoken and decodes the reply as VerificationInfoRaw, wrapped in a Result like
     * the other calls.
     */
    suspend fun info(ctoken: String) = client().let { httpClient ->
        try {
            httpClient.request {
                url("/verification/info")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                }
            }.let { response -> Result.success(response.body<VerificationInfoRaw>()) }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the visibility value unchanged and decodes the reply as the generic
     * JalriVioResponseRaw.
     */
    suspend fun nameVisibility(ctoken: String, nameVisibility: String) = client().let { httpClient ->
        try {
            httpClient.request {
                url("/verification/visibility")
                method = HttpMethod.Post
                formParameters {
                    append("ctoken", ctoken)
                    append("nameVisibility", nameVisibility)
                }
            }.let { response -> Result.success(response.body<JalriVioResponseRaw>()) }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Nothing is sent until the flow is collected, and each collection performs a fresh upload. A
     * collector sees zero or more InProgress events followed by one final Response, which carries
     * either success or failure.
     */
    suspend fun uploadDocument(
        file: SharedFile,
        hash: String,
        documentType: VerificationDocumentType,
        documentSubtypeId: String?,
        isFrontSide: Boolean
    ): Flow<UploadDocumentRaw> = channelFlow {
        // The client is obtained inside the flow block, so it is fetched when collection starts
        // rather than when this method is called.
        val httpClient = client()
        val result =
            try {
                httpClient.request {
                    url("/send_verification_media")
                    method = HttpMethod.Post
                    timeout {
                        // Connect is limited to 40 s and the whole request not at all, so a slow
                        // upload runs on; the 200 s socket limit bounds inactivity between packets.
                        // These apply to this upload only and leave other calls on the client
                        // unchanged.
                        requestTimeoutMillis = HttpTimeoutConfig.INFINITE_TIMEOUT_MS
                        connectTimeoutMillis = 40000
                        socketTimeoutMillis = 200000
                    }
                    val documentChunks =
                        formData {
                            append("hash", hash)
                            append(
                                "documentType", when (documentType) {
                                    VerificationDocumentType.EMAIL -> "Email"
                                    VerificationDocumentType.IDENTITY -> "Identity"
                                    VerificationDocumentType.SELFIE -> "Selfie"
                                    VerificationDocumentType.LIVENESS -> "Liveness"
                                    VerificationDocumentType.ADDRESS -> "Address"
                                    VerificationDocumentType.LIVE_CALL -> "LiveCall"
                                }
                            )
                            if (documentSubtypeId != null) {
                                append("subTypeID", documentSubtypeId)
                            }
                            // The side is sent as a number: 1 when isFrontSide is true, 2
                            // otherwise.
                            append("side", if (isFrontSide) 1 else 2)
                            // The file bytes come from fileReader.read(file.uri) while the form is
                            // being built, before any network traffic. A read failure therefore
                            // also becomes a failed Result.
                            append(
                                /* key = */ "currentFile",
                                /* value = */ fileReader.read(file.uri),
                                /* headers = */ Headers.build {
                                    append(HttpHeaders.ContentType, file.mimeType.code)
                                    // The file name is URL-encoded with spaces turned into plus
                                    // signs, so "a b" is sent as filename=a+b.
                                    append(
                                        HttpHeaders.ContentDisposition,
                                        "filename=${
                                            file.name.encodeURLQueryComponent(
                                                encodeFull = true,
                                                spaceToPlus = true
                                            )
                                        }"
                                    )
                                }
                            )
                        }

                    setBody(MultiPartFormDataContent(documentChunks))
                    // Ktor calls this repeatedly with the cumulative byte count and the total
                    // length. Each call forwards one InProgress event, and send suspends if the
                    // flow's buffer is full.
                    onUpload { bytesSentTotal, contentLength ->
                        send(
                            UploadDocumentRaw.InProgress(
                                totalSize = contentLength,
                                sent = bytesSentTotal
                            )
                        )
                    }
                }.let { response -> Result.success(response.body<JalriVioResponseRaw>()) }
            } catch (e: Exception) {
                Result.failure(e)
            }

        // Sent after the request finishes or fails, so the Response is the last element a
        // completing collector receives.
        send(UploadDocumentRaw.Response(result))
    }

    /**
     * Uploads the files one after another, each in its own request, all sharing the same hash,
     * document type and subtype. An empty list runs no iterations, so the flow completes without
     * emitting anything.
     */
    suspend fun uploadMultipleDocuments(
        filesList: List<SharedFile>,
        hash: String,
        documentType: VerificationDocumentType,
        documentSubtypeId: String?,
        isFrontSide: Boolean
    ): Flow<UploadDocumentRaw> = channelFlow {
        filesList.forEachIndexed { index, file ->
            val httpClient = client()
            val result =
                try {
                    httpClient.request {
                        url("/send_verification_media")
                        method = HttpMethod.Post
                        timeout {
                            requestTimeoutMillis = HttpTimeoutConfig.INFINITE_TIMEOUT_MS
                            connectTimeoutMillis = 40000
                            socketTimeoutMillis = 200000
                        }
                        val documentChunks =
                            formData {
                                append("hash", hash)
                                append(
                                    "documentType", when (documentType) {
                                        VerificationDocumentType.EMAIL -> "Email"
                                        VerificationDocumentType.IDENTITY -> "Identity"
                                        VerificationDocumentType.SELFIE -> "Selfie"
                                        VerificationDocumentType.LIVENESS -> "Liveness"
                                        VerificationDocumentType.ADDRESS -> "Address"
                                        VerificationDocumentType.LIVE_CALL -> "LiveCall"
                                    }
                                )
                                if (documentSubtypeId != null) {
                                    append("subTypeID", documentSubtypeId)
                                }
                                // The side for each part comes from that file's
                                // faceRecognitionFileSide.
                                append("side", file.faceRecognitionFileSide)
                                append(
                                    /* key = */ "currentFile",
                                    /* value = */ fileReader.read(file.uri),
                                    /* headers = */ Headers.build {
                                        append(HttpHeaders.ContentType, file.mimeType.code)
                                        append(
                                            HttpHeaders.ContentDisposition,
                                            "filename=${
                                                file.name.encodeURLQueryComponent(
                                                    encodeFull = true,
                                                    spaceToPlus = true
                                                )
                                            }"
                                        )
                                    }
                                )
                            }

                        setBody(MultiPartFormDataContent(documentChunks))
                        // documentIndex is 1-based and is found with indexOf, which returns the
                        // first match. With three distinct files, the second upload reports 2. A
                        // file that appears twice in the list reports the position of its first
                        // occurrence both times.
                        onUpload { bytesSentTotal, contentLength ->
                            send(
                                UploadDocumentRaw.InProgress(
                                    totalSize = contentLength,
                                    sent = bytesSentTotal,
                                    documentIndex = filesList.indexOf(file) + 1
                                )
                            )
                        }
                    }.let { response -> Result.success(response.body<JalriVioResponseRaw>()) }
                } catch (e: Exception) {
                    // A failed upload is reported at once and the remaining files are not sent.
                    send(UploadDocumentRaw.Response(Result.failure(e)))
                    // Returning from the channelFlow block ends the flow, and no later file is
                    // read or sent.
                    return@channelFlow
                }
            // When every upload succeeds, only the result of the last upload is emitted.
            if (index == filesList.size-1) {
                // With three files, the Response is sent only after the upload at index 2. Earlier
                // successful results are dropped, while their InProgress events have already been
                // emitted.
                send(UploadDocumentRaw.Response(result))
            }
        }
    }
}
