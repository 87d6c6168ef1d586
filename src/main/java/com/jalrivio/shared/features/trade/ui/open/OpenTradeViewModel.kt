/*
 * Runs the screen for a single open trade. handleEvent sends each UI event to a private handler,
 * and the handler either rewrites the immutable OpenTradeContract.State through setState, calls
 * OpenTradeUseCase, or navigates. Live chat and trade data come from a flow of snapshots collected
 * in chatUpdatesJob. That job starts on foreground, retry or new input, and is cancelled on
 * background or before new input replaces the state. Each snapshot also feeds handleTimer, which
 * counts down the payment window in paymentWindowTimerJob. Trade actions move through
 * OpenTradeActionState: a click builds an Active request, typing edits it, and performing it ends
 * in None or Error.
 */
package com.jalrivio.shared.features.trade.ui.open

import co.touchlab.kermit.Logger
import com.jalrivio.shared.domain.errors.DefinitionNotInitializedException
import com.jalrivio.shared.domain.errors.ServiceException
import com.jalrivio.shared.domain.errors.UnauthorizedException
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import com.jalrivio.shared.domain.navigation.general.GoToAppRating
import com.jalrivio.shared.domain.navigation.general.GoToAppSettings
import com.jalrivio.shared.domain.navigation.general.GoToBack
import com.jalrivio.shared.domain.navigation.general.GoToExternalWebView
import com.jalrivio.shared.domain.navigation.general.GoToFilePreview
import com.jalrivio.shared.domain.navigation.profile.GoToTraderProfile
import com.jalrivio.shared.domain.system.CopyToClipboardUseCase
import com.jalrivio.shared.domain.system.DeleteSharedFileUseCase
import com.jalrivio.shared.domain.trades.OpenTradeActionRequest
import com.jalrivio.shared.domain.trades.OpenTradeActionType
import com.jalrivio.shared.domain.trades.OpenTradeInput
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.domain.trades.interactors.OpenTradeUseCase
import com.jalrivio.shared.domain.trades.interactors.share.OnSharingFileConsumedUseCase
import com.jalrivio.shared.network.isJalriVio
import com.jalrivio.shared.network.toUrl
import com.jalrivio.shared.viewmodel.CoreViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The initial state is built from the navigation input. The same State.from is used again in
 * onNewInput, so both entry paths start from the same shape of state.
 */
class OpenTradeViewModel(
    input: OpenTradeInput,
    private val openTradeUseCase: OpenTradeUseCase,
    private val onSharingFileConsumedUseCase: OnSharingFileConsumedUseCase,
    private val copyToClipboardUseCase: CopyToClipboardUseCase,
    private val deleteSharedFileUseCase: DeleteSharedFileUseCase
) : CoreViewModel<OpenTradeContract.Event, OpenTradeContract.State>(
    initialState = OpenTradeContract.State.from(input),
    eventsInterceptor = OpenTradeEventsInterceptor()
) {

    /**
     * Holds the coroutine that collects trade snapshots. It is kept so that startObservingUpdates
     * can skip starting a second collector and stopObservingUpdates can cancel it. It is null
     * whenever observing is stopped.
     */
    private var chatUpdatesJob: Job? = null
    /**
     * Holds the countdown started by handleTimer. It is null or finished when no countdown is
     * running, and cancelled with the chat job when the screen leaves the foreground.
     */
    private var paymentWindowTimerJob: Job? = null

    /**
     * Object events carry no data and go to no-argument handlers; class events pass their payload
     * on. The when is exhaustive, so adding a new Event subtype forces a branch here.
     */
    override suspend fun handleEvent(event: OpenTradeContract.Event) {
        when (event) {
            OpenTradeContract.Event.OnAddAttachmentClicked -> showAttachmentPicker()
            OpenTradeContract.Event.OnAppSettingsClicked -> navigate(0L, GoToAppSettings)
            OpenTradeContract.Event.OnAttachmentCanceled -> onAttachmentFileCanceled()
            OpenTradeContract.Event.OnAttachmentFileSelectionCanceled -> onAttachmentFileSelectionCanceled()
            OpenTradeContract.Event.OnAttachmentSubmitted -> onAttachmentSendButtonClicked()
            OpenTradeContract.Event.OnBackClicked -> onBackPressed()
            OpenTradeContract.Event.OnDismissUnauthorizedRequest -> onDismissUnauthorizedRequest()
            OpenTradeContract.Event.OnExternalLinkAccepted -> onExternalLinkAccepted()
            OpenTradeContract.Event.OnExternalLinkIgnored -> onExternalLinkIgnored()
            OpenTradeContract.Event.OnInfoClicked -> onInfoButtonClicked()
            OpenTradeContract.Event.OnInfoCloseClicked -> onCloseInfoButtonClicked()
            OpenTradeContract.Event.OnMessageActionCanceled -> onMessageActionCanceled()
            OpenTradeContract.Event.OnMessageCopyClicked -> onMessageCopyClicked()
            OpenTradeContract.Event.OnMessageSubmitted -> onMessageSubmitted()
            OpenTradeContract.Event.OnStateClicked -> onStateButtonClicked()
            OpenTradeContract.Event.OnStateCloseClicked -> onCloseStateButtonClicked()
            OpenTradeContract.Event.OnWarningMessageUnderstood -> onWarningMessageUnderstood()
            OpenTradeContract.Event.OnActionDismissed -> onTradeActionDismissed()
            OpenTradeContract.Event.OnRetry -> onTradeRetryButtonClicked()
            is OpenTradeContract.Event.OnActionClicked -> onTradeActionClicked(event)
            is OpenTradeContract.Event.OnAttachmentClicked -> onAttachmentClicked(event)
            is OpenTradeContract.Event.OnAttachmentFileSelected -> onAttachmentFileSelected(event)
            is OpenTradeContract.Event.OnLinkClicked -> onExternalLinkClicked(event)
            is OpenTradeContract.Event.OnFeedbackDescriptionTyped -> onFeedbackDescriptionTyped(event)
            is OpenTradeContract.Event.OnFeedbackRatingTyped -> onFeedbackRatingTyped(event)
            is OpenTradeContract.Event.OnMessageActionClicked -> onMessageActionClicked(event)
            is OpenTradeContract.Event.OnMessageTyped -> onMessageTyped(event)
            is OpenTradeContract.Event.OnNewInput -> onNewInput(event)
            is OpenTradeContract.Event.OnRetrySendMessages -> onRetrySendMessages(event)
            is OpenTradeContract.Event.OnScreenLifecycleChanged -> onScreenLifecycleChanged(event)
            is OpenTradeContract.Event.OnActionPerformed -> onTradeActionPerformed(event)
            is OpenTradeContract.Event.OnTraderClicked -> onTraderClicked(event)
            is OpenTradeContract.Event.OnExtraStepVerificationCodeTyped -> onVerificationCodeTyped(event)
        }
    }

    /**
     * Only sets the flag on the state.
     */
    private fun onWarningMessageUnderstood() {
        setState { copy(userDismissedWarning = true) }
    }

    /**
     * Does nothing unless an action is Active. The request captured here is the one sent, so edits
     * made while the call is in flight are not part of it.
     */
    private suspend fun onTradeActionPerformed(event: OpenTradeContract.Event.OnActionPerformed) {
        val current = currentState.openTradeActionState as? OpenTradeActionState.Active ?: return
        val action = current.request
        when (action) {
            is OpenTradeActionRequest.PerformFeedback -> {
                // Feedback requests start with rating 0 in onTradeActionClicked, so submitting
                // before a rating is chosen is ignored and the action stays open.
                if (action.rating == 0) return
            }

            else -> {}
        }

        // Marks the active action as being performed
        setState { copy(openTradeActionState = current.copy(current.action, current.request, true)) }

        // The trade id is read from the current state at call time, not from the constructor
        // input, so it follows any later OnNewInput.
        openTradeUseCase.perform(
            openTradeId = currentState.tradeId, action = action
        ).onSuccess {
            // On success the action modal closes and the screen returns to CHAT, whichever screen
            // the action was opened from.
            setState {
                copy(
                    openTradeActionState = OpenTradeActionState.None,
                    screenType = OpenTradeScreenType.CHAT
                )
            }
        }.onFailure {
            Logger.w(it) { "View model guarded failure" }
            // Unauthorized or not-initialized failures go to the splash screen and leave the
            // action state unchanged. Any other failure becomes an Error action state shown over
            // the chat.
            when (it) {
                is UnauthorizedException, DefinitionNotInitializedException -> {
                    navigate(0L, GoToSplash(SplashInput(afterUnauthorizedError = true)))
                }

                else -> {
                    setState {
                        copy(
                            openTradeActionState = OpenTradeActionState.Error(it),
                            screenType = OpenTradeScreenType.CHAT
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds a new Active request from the action type, with the performing flag false. Any
     * request that was open before is replaced.
     */
    private fun onTradeActionClicked(event: OpenTradeContract.Event.OnActionClicked) {
        setState {
            copy(
                openTradeActionState = OpenTradeActionState.Active(
                    action = event.action, request = when (event.action.type) {
                        OpenTradeActionType.ESCROW -> OpenTradeActionRequest.PerformEscrow
                        OpenTradeActionType.MARK_PAID -> OpenTradeActionRequest.PerformPaid
                        // The release asks for the extra verification step only when the action's
                        // confirmation has a non-empty extraStepVerificationMsg.
                        OpenTradeActionType.RELEASE -> OpenTradeActionRequest.PerformRelease(
                            extraStepVerificationEnabled = event.action.confirmation.extraStepVerificationMsg.isNotEmpty()
                        )

                        OpenTradeActionType.CANCEL -> OpenTradeActionRequest.PerformCancel

                        OpenTradeActionType.DISPUTE -> OpenTradeActionRequest.PerformDispute
                        // Feedback starts empty. Rating 0 is the value that onTradeActionPerformed
                        // treats as not yet rated.
                        OpenTradeActionType.FEEDBACK -> OpenTradeActionRequest.PerformFeedback(
                            rating = 0, description = ""
                        )
                    }, false
                )
            )
        }
    }

    /**
     * Only applies while the active request is feedback; otherwise the event is dropped. Editing
     * resets the performing flag to false.
     */
    private fun onFeedbackDescriptionTyped(event: OpenTradeContract.Event.OnFeedbackDescriptionTyped) {
        val active = currentState.openTradeActionState as? OpenTradeActionState.Active ?: return
        val feedback = active.request as? OpenTradeActionRequest.PerformFeedback ?: return
        setState {
            copy(
                openTradeActionState = OpenTradeActionState.Active(
                    action = active.action, request = feedback.copy(
                        description = event.description
                    ), false
                )
            )
        }
    }

    /**
     * Same guard as the description handler; only the rating field of the feedback request
     * changes.
     */
    private fun onFeedbackRatingTyped(event: OpenTradeContract.Event.OnFeedbackRatingTyped) {
        val active = currentState.openTradeActionState as? OpenTradeActionState.Active ?: return
        val feedback = active.request as? OpenTradeActionRequest.PerformFeedback ?: return
        setState {
            copy(
                openTradeActionState = OpenTradeActionState.Active(
                    action = active.action, request = feedback.copy(
                        rating = event.rating
                    ), false
                )
            )
        }
    }

    /**
     * Closes the action modal without calling the use case.
     */
    private fun onTradeActionDismissed() {
        setState { copy(openTradeActionState = OpenTradeActionState.None) }
    }

    /**
     * Only applies while a release request is active.
     */
    private fun onVerificationCodeTyped(event: OpenTradeContract.Event.OnExtraStepVerificationCodeTyped) {
        val active = currentState.openTradeActionState as? OpenTradeActionState.Active ?: return
        val performRelease = active.request as? OpenTradeActionRequest.PerformRelease ?: return

        // Input longer than six characters is ignored rather than cut. With "123456" stored,
        // typing "1234567" leaves "123456" in place.
        if (event.code.length <= 6) {
            setState {
                copy(
                    openTradeActionState = OpenTradeActionState.Active(
                        action = active.action, request = performRelease.copy(
                            extraStepVerificationCode = event.code
                        ), false
                    )
                )
            }
        }
    }

    /**
     * Restarts observing, for example after an error state. The guard in startObservingUpdates
     * makes this a no-op while a collector is still active.
     */
    private suspend fun onTradeRetryButtonClicked() {
        startObservingUpdates()
    }

    private fun onMessageCopyClicked() {
        // With no open message modal this copies an empty string, and the modal state is reset
        // either way.
        val message = (currentState.messageActionState as? MessageActionModalState.Open)?.message?.message ?: ""

        copyToClipboardUseCase(label = "message", message)
        setState { copy(messageActionState = MessageActionModalState.None) }
    }

    private fun onMessageActionCanceled() {
        setState { copy(messageActionState = MessageActionModalState.None) }
    }

    /**
     * Going to the background cancels both the snapshot collector and the countdown. Coming back
     * starts collecting again, and the next snapshot restarts the timer.
     */
    private suspend fun onScreenLifecycleChanged(event: OpenTradeContract.Event.OnScreenLifecycleChanged) {
        if (event.onForeground.not()) {
            stopObservingUpdates()
        } else {
            startObservingUpdates()
        }
    }

    private fun onExternalLinkClicked(event: OpenTradeContract.Event.OnLinkClicked) {
        // Only JalriVio URLs open directly; any other URL goes through the warning modal first.
        if (event.url.toUrl().isJalriVio()) {
            navigate(0L, GoToExternalWebView(event.url))
        } else {
            setState {
                copy(linkWarningModal = LinkWarningModalState.Visible(event.url))
            }
        }
    }

    /**
     * Navigates only if the warning modal still holds a URL. The modal is closed in every case.
     */
    private fun onExternalLinkAccepted() {
        (currentState.linkWarningModal as? LinkWarningModalState.Visible)?.url?.let {
            navigate(0L, GoToExternalWebView(it))
        }

        setState { copy(linkWarningModal = LinkWarningModalState.None) }
    }

    private fun onExternalLinkIgnored() {
        setState { copy(linkWarningModal = LinkWarningModalState.None) }
    }

    /**
     * Observing stops first, so the old collector cannot write snapshots of the previous trade
     * into the new state. The state is replaced before observing starts because
     * startObservingUpdates reads the trade id from the current state.
     */
    private suspend fun onNewInput(event: OpenTradeContract.Event.OnNewInput) {
        stopObservingUpdates()
        // The whole state is replaced, so typed text, modals and attachment selection are
        // discarded.
        setState { OpenTradeContract.State.from(event.input) }
        startObservingUpdates()
    }

    private fun onDismissUnauthorizedRequest() {
        navigate(0L, GoToBack)
    }

    /**
     * Ignored until trade details have loaded.
     */
    private fun onTraderClicked(event: OpenTradeContract.Event.OnTraderClicked) {
        val openTrade =
            (currentState.detailsState as? DetailsState.Details)?.openTrade ?: return
        navigate(
            0L,
            GoToTraderProfile(
                id = openTrade.details.trader.id
            )
        )
    }

    private fun onMessageActionClicked(event: OpenTradeContract.Event.OnMessageActionClicked) {
        setState {
            copy(messageActionState = MessageActionModalState.Open(event.message))
        }
    }

    private fun onAttachmentClicked(event: OpenTradeContract.Event.OnAttachmentClicked) {
        downloadAttachment(event.message, event.savedUri)
    }

    private fun onRetrySendMessages(event: OpenTradeContract.Event.OnRetrySendMessages) {
        retryMessages(messages = event.messages)
    }

    /**
     * The file is read before the state is cleared, because clearing drops the reference.
     * Consumption is reported even when no file was selected, and deletion only happens when one
     * was.
     */
    private suspend fun onAttachmentFileCanceled() {
        val sharedFile = (currentState.attachmentState as? OpenTradeContract.State.AttachmentState.Selected)?.file
        setState {
            copy(
                attachmentState = OpenTradeContract.State.AttachmentState.None
            )
        }
        onSharingFileConsumedUseCase()
        sharedFile ?: return
        deleteSharedFileUseCase(sharedFile)
    }

    /**
     * A Selected state with no file is ignored, and nothing is reported as consumed in that case.
     */
    private fun onAttachmentSendButtonClicked() {
        val attachmentState = currentState.attachmentState as? OpenTradeContract.State.AttachmentState.Selected ?: return
        val sharedFile = attachmentState.file ?: return

        onSharingFileConsumedUseCase()
        sendFile(file = sharedFile)
    }

    /**
     * A new selection replaces any earlier one without deleting the earlier file.
     */
    private fun onAttachmentFileSelected(event: OpenTradeContract.Event.OnAttachmentFileSelected) {
        setState {
            copy(
                attachmentState = OpenTradeContract.State.AttachmentState.Selected(file = event.file)
            )
        }
    }

    private fun onAttachmentFileSelectionCanceled() {
        setState { copy(attachmentState = OpenTradeContract.State.AttachmentState.None) }
    }

    private fun onMessageTyped(event: OpenTradeContract.Event.OnMessageTyped) {
        setState { copy(typedMessage = event.text) }
    }

    private fun onMessageSubmitted() {
        sendMessage(currentState.typedMessage)
    }

    /**
     * Back is handled in priority order. Example: on DETAILS with the picker open, the first back
     * returns to CHAT, the second closes the picker, and the third leaves the screen.
     */
    private fun onBackPressed() {
        if (currentState.screenType != OpenTradeScreenType.CHAT) return setState { copy(screenType = OpenTradeScreenType.CHAT) }
        if (currentState.attachmentState == OpenTradeContract.State.AttachmentState.Picker) return setState { copy(attachmentState = OpenTradeContract.State.AttachmentState.None) }
        navigate(0L, GoToBack)
    }

    private fun onInfoButtonClicked() {
        setState { copy(screenType = OpenTradeScreenType.DETAILS) }
    }

    private fun onCloseInfoButtonClicked() {
        setState { copy(screenType = OpenTradeScreenType.CHAT) }
    }

    private fun onStateButtonClicked() {
        setState { copy(screenType = OpenTradeScreenType.STATES) }
    }

    private fun onCloseStateButtonClicked() {
        setState { copy(screenType = OpenTradeScreenType.CHAT) }
    }

    private fun showAttachmentPicker() {
        setState {
            copy(
                attachmentState = OpenTradeContract.State.AttachmentState.Picker
            )
        }
    }

    /**
     * Whitespace is trimmed before checking and sending. Only 1 to 499 characters are sent; a
     * 500-character message stays in the input unchanged.
     */
    private fun sendMessage(message: String) = viewModelScope.launch {
        val messageTrimmed = message.trim()
        if (messageTrimmed.isNotBlank() && messageTrimmed.length < 500) {

            // The input is cleared before the send call, so it stays cleared whatever the send
            // returns.
            setState { copy(typedMessage = "") }

            openTradeUseCase.send(
                openTradeId = currentState.tradeId, message = messageTrimmed
            )
        }
    }

    /**
     * The attachment preview is closed before the upload starts.
     */
    private fun sendFile(file: SharedFile) = viewModelScope.launch {
        setState { copy(attachmentState = OpenTradeContract.State.AttachmentState.None) }

        openTradeUseCase.send(
            openTradeId = currentState.tradeId, file = file
        ).onSuccess {
            // The local shared copy is deleted only once the returned message is DELIVERED; any
            // other status keeps the file on disk.
            if (it.status == OpenTradeMessage.Status.DELIVERED) {
                deleteSharedFileUseCase(file)
            }
        }
    }

    /**
     * The cached URI is passed through to the use case. Non-attachment messages are ignored.
     */
    private fun downloadAttachment(message: OpenTradeMessage, cachedUri: String?) = viewModelScope.launch {
        if (message.type !is OpenTradeMessage.Type.Attachment) return@launch

        openTradeUseCase.downloadAttachment(
            openTradeId = currentState.tradeId, message = message, cachedUri = cachedUri
        ).onSuccess {
            // Opens a preview of the downloaded or cached file at its local URI.
            navigate(0L, GoToFilePreview(it.shared, it.localUri))
        }.onFailure {
            Logger.w(it) { "View model guarded failure" }
            // Only authorization failures change the screen; other failures are just logged.
            when (it) {
                is UnauthorizedException, DefinitionNotInitializedException -> {
                    navigate(0L, GoToSplash(SplashInput(afterUnauthorizedError = true)))
                }

                else -> {}
            }
        }
    }

    /**
     * Retries run one after another in list order, each awaiting its own call inside the same
     * coroutine.
     */
    private fun retryMessages(messages: List<OpenTradeMessage>) = viewModelScope.launch {
        messages.forEach { message ->
            openTradeUseCase.retry(currentState.tradeId, message)
        }
    }

    /**
     * The active check lets repeated foreground or retry events share one collector. The collector
     * is launched as a child of the outer coroutine and stored for stopObservingUpdates.
     */
    private suspend fun startObservingUpdates() = viewModelScope.launch {
        if (chatUpdatesJob?.isActive == true) return@launch

        chatUpdatesJob = launch {
            openTradeUseCase.show(
                tradeId = currentState.tradeId
            )
                .catch {
                    // A not-initialized failure goes to the splash screen. Other failures end the
                    // flow with an error details state: a ServiceException with status 401 becomes
                    // UnauthorizedAccessTrade and anything else becomes Other. The loading flag is
                    // cleared in both cases.
                    when (it) {
                        is DefinitionNotInitializedException -> {
                            navigate(0L, GoToSplash(SplashInput(afterUnauthorizedError = true)))
                        }

                        else -> {
                            setState {
                                copy(
                                    detailsState = if (it is ServiceException && it.status == 401) {
                                        DetailsState.Error.UnauthorizedAccessTrade(it)
                                    } else {
                                        DetailsState.Error.Other(it)
                                    },
                                    messagingUpdates = messagingUpdates.copy(isLoading = false)
                                )
                            }
                        }
                    }
                }
                .collect { snapshot ->
                    if (currentState.shouldRequestAppRating(snapshot)) {
                        // The rating check runs before the snapshot is applied, so
                        // shouldRequestAppRating compares the new snapshot against the previous
                        // state.
                        navigate(1000L, GoToAppRating)
                    }

                    setState { onSnapshotReceived(snapshot) }
                    // Every snapshot passes its timer seconds on; handleTimer decides whether that
                    // starts, keeps or stops the countdown.
                    handleTimer(remainingTimeSeconds = snapshot.trade.status.timerSeconds)
                }
        }
    }

    /**
     * Both references are set to null so that the isActive guard and isRunning report nothing
     * running and later calls can start fresh.
     */
    private fun stopObservingUpdates() {
        chatUpdatesJob?.cancel()
        chatUpdatesJob = null

        paymentWindowTimerJob?.cancel()
        paymentWindowTimerJob = null
    }

    /**
     * Called for each snapshot. A running countdown is never restarted by later nonzero values; it
     * keeps its own count until it ends or is cancelled.
     */
    private fun handleTimer(remainingTimeSeconds: Int) = viewModelScope.launch {
        when {
            // Starts a countdown only when none is running. A negative value also enters this
            // branch: the loop is skipped and the remaining time is set straight to 0.
            paymentWindowTimerJob.isRunning().not() && remainingTimeSeconds != 0 -> {
                paymentWindowTimerJob = launch {
                    var remainingSeconds = remainingTimeSeconds

                    // Emits the current value and then waits a second. For 3 the state receives 3,
                    // 2 and 1 a second apart, then 0.
                    while (remainingSeconds > 0) {
                        setState { onRemainingTimeUpdated(remainingSeconds) }
                        delay(1000)
                        remainingSeconds--
                    }

                    setState { onRemainingTimeUpdated(0) }
                }
            }

            // A zero from the server stops any running countdown. The remaining time is set to 0
            // only when loaded details still show a formatted timer.
            remainingTimeSeconds == 0 -> {
                paymentWindowTimerJob?.cancel()
                paymentWindowTimerJob = null
                val details = currentState.detailsState as? DetailsState.Details
                if (details != null && details.openTrade.status.timerFormatted.isNotEmpty()) {
                    setState { onRemainingTimeUpdated(0) }
                }
            }
        }
    }

    /**
     * Treats a null job as not running, so the first call to handleTimer can start a countdown.
     */
    private fun Job?.isRunning(): Boolean = this != null && isActive
}
