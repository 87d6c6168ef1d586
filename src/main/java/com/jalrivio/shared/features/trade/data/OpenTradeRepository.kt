/*
 * Backs a single open trade view. Details are fetched and mapped into domain objects, kept in the
 * visible open trade cache, and streamed as snapshots until collection stops. Each change goes
 * through openTradeCache.update, so observers see every step, such as a pending message before the
 * server answers; this covers sending or retrying messages, downloading attachments, performing
 * trade actions and fetching chat updates. Locally created messages start with an empty id and a
 * random sentId. Replacements match on sentId, and fetch keeps empty-id messages when it merges in
 * the server list. State changes found after an action or a fetch are also reported to the trades
 * repository.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.errors.ServiceException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.payments.DefinitionsRepositoryContract
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.result.Result
import com.jalrivio.shared.domain.result.unwrap
import com.jalrivio.shared.domain.session.SessionRepositoryContract
import com.jalrivio.shared.domain.trader.IPDetails
import com.jalrivio.shared.domain.trader.Trader
import com.jalrivio.shared.domain.trader.VerificationDetails
import com.jalrivio.shared.domain.trader.VerificationDetailsDocument
import com.jalrivio.shared.domain.trades.MessagingUpdates
import com.jalrivio.shared.domain.trades.OpenTrade
import com.jalrivio.shared.domain.trades.OpenTradeActionRequest
import com.jalrivio.shared.domain.trades.OpenTradeDetails
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import com.jalrivio.shared.domain.trades.OpenTradeStatus
import com.jalrivio.shared.domain.trades.SavedFile
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.domain.trades.interactors.OpenTradeRepositoryContract
import com.jalrivio.shared.domain.trades.interactors.TradesRepositoryContract
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import com.jalrivio.shared.network.jalrivio.toBoolean
import com.jalrivio.shared.storage.files.FileWriter
import io.ktor.utils.io.toByteArray
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext
import com.ionspin.kotlin.bignum.decimal.toBigDecimal

class OpenTradeRepository(
    private val tradeApi: TradeApi,
    private val chatApi: ChatApi,
    private val sessionRepository: SessionRepositoryContract,
    private val definitionsRepository: DefinitionsRepositoryContract,
    internal val openTradeCache: VisibleOpenTradeCache,
    private val tradesRepository: TradesRepositoryContract,
    private val fileWriter: FileWriter,
    private val workingDispatcher: CoroutineDispatcher
) : OpenTradeRepositoryContract {
    companion object {
        /**
         * The 62 letters and digits a sender id is drawn from; sentId is the key every message
         * replacement in the cache matches on.
         */
        private val alphanumeric = ('a'..'z') + ('A'..'Z') + ('0'..'9')

        // Random 20-character id that identifies a message sent from this device
        private fun randomSenderId() = (0 until 20).map { alphanumeric.random() }.joinToString("")
    }

    /**
     * Runs on the working dispatcher and maps the API model into OpenTradeDetails, resolving
     * crypto and payment method by id and currency by the payment method's currency through the
     * definitions repository.
     */
    private suspend fun getDetails(tradeId: String): Result<OpenTrade> = withContext(workingDispatcher) {
        val result = tradeApi.show(ctoken = sessionRepository.csrf, tradeId = tradeId).map { openTrade ->
            val trade = openTrade.open_trade
            val instant = trade.run {
                OpenTradeDetails(
                    id = id,
                    type = TradeType.fromString(type),
                    offerAmount = offer_amount.toBigDecimal(),
                    receiveAmount = receive_amount.toBigDecimal(),
                    crypto = definitionsRepository.findCrypto(crypto.id),
                    paymentMethod = definitionsRepository.findPaymentMethod(payment_method.id),
                    currency = definitionsRepository.findCurrency(payment_method.currency),
                    rate = rate.toBigDecimal(),
                    minAmount = min_amount.toBigDecimal(),
                    maxAmount = max_amount.toBigDecimal(),
                    description = description,
                    feeDescription = fee_description,
                    initiatedAt = initiated_at.toBasicInstant(),
                    trader = trader.run {
                        // The badge is always built with all three flags false, whatever the
                        // response holds.
                        Trader(
                            id = id,
                            name = name,
                            rating = rating,
                            // "-" and "_" stand for an unknown country
                            country = country?.let {
                                if (it.name != "-" && it.name != "_") Country(it.name, it.code, "") else null
                            },
                            lastSeen = last_seen.toBasicInstant(),
                            registrationIP = reg_ip?.run {
                                IPDetails(
                                    country = country.toCountry(),
                                    isVpn = is_vpn
                                )
                            },
                            currentIP = current_ip?.run {
                                IPDetails(
                                    country = country.toCountry(),
                                    isVpn = is_vpn
                                )
                            },
                            verificationDetails = verification.run {
                                // The mobile value is only a code, so it becomes a Country with
                                // the other fields empty; a missing mobile or identity flag counts
                                // as false.
                                VerificationDetails(
                                    name = name,
                                    mobileCountry = mobile?.run { Country("", this, "") },
                                    mobileVerified = mobile_verified?.toBoolean() ?: false,
                                    identityVerified = identity_verified?.toBoolean() ?: false,
                                    verificationDocument = document?.run {
                                        VerificationDetailsDocument(
                                            type = type,
                                            country = country?.toCountry()
                                        )
                                    }
                                )
                            },
                            traderBadge = TraderBadge(false, false, false)
                        )
                    }
                )
            }
            // The response's status is converted separately and paired with the mapped details.
            OpenTrade(instant, openTrade.status.toOpenTradeStatus())
        }
        // Only a failure is rewritten: an UnauthorizedException becomes ServiceException with code
        // 401 and the same message, any other error is passed on, and a success returns result
        // untouched.
        result.exceptionOrNull()?.let { throwable ->
            val exception = if (throwable is UnauthorizedException) {
                ServiceException(401, throwable.message)
            } else throwable

            Result.failure(exception)
        } ?: result
    }

    /**
     * The cache is initialised for this trade with a loader built on getDetails, then
     * streamOpenTrade feeds this channel inside coroutineScope, which waits for its children.
     * onCompletion closes the visible trade whether the flow ends normally, fails or is cancelled.
     */
    override fun show(tradeId: String): Flow<OpenTradeSnapshot> = channelFlow {
        openTradeCache.init(tradeId) {
            loadSnapshot(tradeId)
        }
        coroutineScope {
            streamOpenTrade(this@OpenTradeRepository, tradeId, this@channelFlow)
        }
    }.onCompletion { cause ->
        openTradeCache.closeVisibleOpenTrade()
    }

    /**
     * Creates the attachment message with an empty id, a fresh sentId and the file uri as its
     * text, and marks it PENDING with no download status. It then shows the message in the cache
     * and sends it.
     */
    override suspend fun send(id: String, file: SharedFile): Result<OpenTradeMessage> {
        val openTradeMessage = OpenTradeMessage(
            id = "",
            sentId = randomSenderId(),
            message = file.uri,
            sentAt = now(),
            chatter = OpenTradeMessage.Chatter.User(),
            status = OpenTradeMessage.Status.PENDING,
            type = OpenTradeMessage.Type.Attachment(
                file = file,
                status = OpenTradeMessage.Type.Attachment.DownloadStatus.None
            )
        )
        // The cache is updated before the network call, so the pending message is visible while
        // the upload runs.
        pushMessages(id) { currentMessages ->
            currentMessages.add(openTradeMessage)
            currentMessages
        }
        return send(id, openTradeMessage)
    }

    /**
     * Same steps as the attachment overload, but for a plain text message.
     */
    override suspend fun send(id: String, message: String): Result<OpenTradeMessage> {
        val openTradeMessage = OpenTradeMessage(
            id = "",
            sentId = randomSenderId(),
            message = message,
            sentAt = now(),
            chatter = OpenTradeMessage.Chatter.User(),
            status = OpenTradeMessage.Status.PENDING,
            type = OpenTradeMessage.Type.Text
        )
        pushMessages(id) { currentMessages ->
            currentMessages.add(openTradeMessage)
            currentMessages
        }
        return send(id, openTradeMessage)
    }

    /**
     * Routes by message type: attachments are sent with the file token and user id, text with the
     * message alone. foldFrom turns the call result into the final message, which replaces the
     * pending entry with the same sentId. The method returns success either way, so the outcome is
     * carried only by the returned message.
     */
    private suspend fun send(id: String, openTradeMessage: OpenTradeMessage): Result<OpenTradeMessage> {
        val trade = when (val type = openTradeMessage.type) {
            is OpenTradeMessage.Type.Attachment -> {
                chatApi.send(sessionRepository.csrf, sessionRepository.fileToken, id, sessionRepository.userId, type.file)
            }
            is OpenTradeMessage.Type.Text -> {
                chatApi.send(sessionRepository.csrf, id, openTradeMessage.message)
            }
        }
        val updatedMessage = trade.foldFrom(openTradeMessage, sessionRepository.fileToken)
        pushMessages(id) { currentMessages ->
            currentMessages.map { message ->
                if (message.sentId == updatedMessage.sentId) updatedMessage else message
            }
        }
        return Result.success(updatedMessage)
    }

    /**
     * Only FAILED messages are resent; any other status is returned as success without touching
     * the cache or the network.
     */
    override suspend fun retry(id: String, message: OpenTradeMessage): Result<OpenTradeMessage> {
        if (message.status != OpenTradeMessage.Status.FAILED) {
            return Result.success(message)
        }

        // Setting PENDING before resending lets observers see the retry, and keeping the sentId
        // lets the send result replace this same entry.
        val updatedMessage = message.copy(
            status = OpenTradeMessage.Status.PENDING
        )

        pushMessages(id) { currentMessages ->
            currentMessages.map { messageInList ->
                if (messageInList.sentId == updatedMessage.sentId) {
                    updatedMessage
                } else messageInList
            }
        }

        return send(id = id, updatedMessage)
    }

    /**
     * Turns the request into extra parameters and runs the action by the request name. On success,
     * it writes the returned status into the cached snapshot.
     */
    override suspend fun perform(id: String, request: OpenTradeActionRequest): Result<OpenTradeStatus> = withContext(workingDispatcher) {
        val parameters: Map<String, String> = when (val action = request) {
            is OpenTradeActionRequest.PerformFeedback -> buildMap {
                put("stars", action.rating.toString())
                put("description", action.description)
            }

            is OpenTradeActionRequest.PerformRelease -> {
                val verificationCode = action.extraStepVerificationCode
                // An empty code sends no parameter at all rather than an empty one.
                if (verificationCode.isEmpty()) {
                    emptyMap()
                } else {
                    mapOf("extraStepVerificationCode" to verificationCode)
                }
            }

            else -> emptyMap()
        }
        val actionResult = tradeApi.perform(
            action = request.name,
            ctoken = sessionRepository.csrf,
            tradeId = id,
            extra = parameters
        )
        // A successful value is cast to OpenTradeActionPerformRaw; a failed cast or status
        // conversion becomes a failure instead of escaping.
        val updatedStatus: Result<OpenTradeStatus> = if (actionResult.isSuccess) {
            try {
                Result.success((actionResult.value as OpenTradeActionPerformRaw).status.toOpenTradeStatus())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            // The failed call's value is carried into a Result of the status type.
            Result(actionResult.value)
        }
        if (!updatedStatus.isSuccess) {
            return@withContext updatedStatus
        }
        val status = updatedStatus.getOrThrow()
        // A null from update skips the notification below.
        val updatedSnapshot = openTradeCache.update(
            tradeId = id,
            callback = { withTradeStatus(status) }
        )
        // Only a change in state, as update reports it through differInState, is passed to the
        // trades repository.
        if (updatedSnapshot?.differInState == true) {
            tradesRepository.onTradeStateChanged(
                tradeId = id,
                state = status.state,
                isRead = true
            )
        }
        updatedStatus
    }

    override suspend fun download(
        id: String,
        message: OpenTradeMessage,
        path: String?
    ): Result<SavedFile> {
        // The cast makes an attachment message a precondition; any other type throws
        // ClassCastException here.
        val attachment = message.type as OpenTradeMessage.Type.Attachment
        val downloadingMessage = message.copy(
            type = attachment.copy(
                status = OpenTradeMessage.Type.Attachment.DownloadStatus.Downloading
            )
        )

        // Marks the message as downloading first, so the cache shows it while the file is copied
        // or fetched.
        pushMessages(id) { currentMessages ->
            currentMessages.map {
                if (it.sentId == message.sentId) downloadingMessage else it
            }
        }

        // With a path the file is copied there, otherwise it is downloaded first
        val saved = if (path != null) {
            fileWriter.copyTo(attachment.file.nameWithSuffix, path).map { file ->
                SavedFile(shared = attachment.file, localUri = file)
            }
        } else {
            // A failed download is passed on as the failure, and nothing is written.
            val download = chatApi.downloadAttachment(attachment.file.uri)
            if (download.isSuccess) {
                fileWriter.writeTo(attachment.file.nameWithSuffix, download.getOrThrow().toByteArray()).map { file ->
                    SavedFile(shared = attachment.file, localUri = file)
                }
            } else Result(download.value)
        }

        // Either way the message leaves Downloading, matched by sentId: on success it goes to
        // None, and on failure to Error with the current time and the cause.
        return saved.onSuccess {
            val updatedMessage = downloadingMessage.copy(
                type = attachment.copy(
                    status = OpenTradeMessage.Type.Attachment.DownloadStatus.None
                )
            )

            pushMessages(id) { currentMessages ->
                currentMessages.map {
                    if (it.sentId == message.sentId) updatedMessage else it
                }
            }
        }.onFailure { throwable ->
            val failedMessage = downloadingMessage.copy(
                type = attachment.copy(
                    status = OpenTradeMessage.Type.Attachment.DownloadStatus.Error(now(), throwable)
                )
            )

            pushMessages(id) { currentMessages ->
                currentMessages.map {
                    if (it.sentId == message.sentId) failedMessage else it
                }
            }
        }
    }

    /**
     * Fetches chat updates and merges them into the cached snapshot. On failure the cached
     * messages stay, and only the loading flag and the error change.
     */
    internal suspend fun fetch(id: String) {
        val partialUpdates = chatApi
            .fetch(sessionRepository.csrf, id)
            .map {
                it.toUpdates(sessionRepository.fileToken)
            }
        val updates = partialUpdates.getOrNull()
        val throwable = partialUpdates.exceptionOrNull()
        openTradeCache.update(id) {
            if (updates != null) {
                // The trader's lastSeen and the trade status come from the update. Messages are
                // the server list plus local ones still without an id, sorted by sentAt: server
                // messages at t1 and t3 with a pending one at t2 give t1, t2, t3. The other
                // MessagingUpdates fields take their defaults, not the previous values.
                copy(
                    trade = trade.copy(
                        details = trade.details.copy(
                            trader = trade.details.trader.copy(
                                lastSeen = updates.traderLastSeen
                            )
                        ),
                        status = updates.status
                    ),
                    messagingUpdates = MessagingUpdates(
                        // Keeps locally sent messages that have no server id yet
                        messages = updates.messages.toMutableList().apply {
                            addAll(messagingUpdates.messages.filter { it.id.isEmpty() && it.sentId.isNotEmpty() })
                        }.sortedBy { it.sentAt }
                    )
                )
            } else {
                copy(
                    messagingUpdates = messagingUpdates.copy(
                        isLoading = false,
                        messagingError = throwable
                    )
                )
            }
        }?.run {
            // A state change is reported only when the fetch succeeded and update says the state
            // differs.
            if (differInState && updates !== null) {
                tradesRepository.onTradeStateChanged(id, updates.status.state, isRead = true)
            }
        }
    }

    /**
     * Applies action to a fresh mutable copy of the cached messages, so add calls never change the
     * previous snapshot's list. The result is written back with isLoading false.
     */
    private suspend fun pushMessages(id: String, action: (MutableList<OpenTradeMessage>) -> List<OpenTradeMessage>) {
        val updater: OpenTradeSnapshot.() -> OpenTradeSnapshot = {
            val messages = messagingUpdates.messages.toMutableList().run(action)
            copy(
                messagingUpdates = messagingUpdates.copy(
                    messages = messages,
                    isLoading = false
                )
            )
        }
        openTradeCache.update(id, updater)
    }

    /**
     * Replaces only the trade status, keeping details and messaging as they are.
     */
    private fun OpenTradeSnapshot.withTradeStatus(status: OpenTradeStatus): OpenTradeSnapshot {
        return copy(trade = trade.copy(status = status))
    }

    /**
     * Builds the first cached snapshot from the unwrapped details, with messaging marked as
     * loading.
     */
    private suspend fun loadSnapshot(tradeId: String): OpenTradeSnapshot {
        val trade = getDetails(tradeId).unwrap()
        return OpenTradeSnapshot(
            trade = trade,
            messagingUpdates = MessagingUpdates(isLoading = true)
        )
    }
}
