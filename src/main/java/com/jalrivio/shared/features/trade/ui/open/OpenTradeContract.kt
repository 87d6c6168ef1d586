/*
 * Defines the open-trade screen's contract: an immutable State with derived checks, plus the Event
 * types the screen sends. State begins in from(input) with details and messages both loading.
 * onSnapshotReceived replaces the trade details and messages but keeps the last formatted timer.
 * onRemainingTimeUpdated rewrites only that timer text, and drops updates that arrive before the
 * first snapshot has created Details. Every transition returns a new copy rather than changing the
 * receiver.
 */
package com.jalrivio.shared.features.trade.ui.open

import com.jalrivio.shared.domain.extensions.formatToDoubleDigit
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.trades.MessagingUpdates
import com.jalrivio.shared.domain.trades.OpenTradeAction
import com.jalrivio.shared.domain.trades.OpenTradeInput
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

/**
 * Only groups the nested State and Event types and has no members of its own.
 */
class OpenTradeContract {
    /**
     * userDismissedWarning is private, so code outside State sees it only through
     * isWarningDialogVisible.
     */
    data class State(
        val tradeId: String,
        val openTradeActionState: OpenTradeActionState = OpenTradeActionState.None,
        val detailsState: DetailsState,
        val messagingUpdates: MessagingUpdates,
        val typedMessage: String,
        val screenType: OpenTradeScreenType,
        val attachmentState: AttachmentState,
        val linkWarningModal: LinkWarningModalState,
        val messageActionState: MessageActionModalState,
        private val userDismissedWarning: Boolean
    ) : UiState {
        
        /**
         * Null unless the attachment state is Selected; Picker and None both give null.
         */
        val attachmentSelection: SharedFile? get() = (attachmentState as? AttachmentState.Selected)?.file
        fun isAttachmentModalVisible() = attachmentState is AttachmentState.Picker
        fun isLinkWarningModalVisible() = linkWarningModal is LinkWarningModalState.Visible
        fun isLoading() = detailsState is DetailsState.Loading || messagingUpdates.isLoading
        fun isMessageActionsVisible() = messageActionState is MessageActionModalState.Open
        /**
         * Needs loading to be finished and either a selected attachment or non-blank text, so
         * whitespace-only text with no attachment leaves the button disabled.
         */
        fun isSubmitButtonEnabled() = !isLoading() && (attachmentState.hasSelectedAttachment || typedMessage.isNotBlank())
        fun isWarningDialogVisible(): Boolean {
            // Before the first snapshot there is no trade status to check, so no warning is shown.
            val stateDetails = detailsState as? DetailsState.Details ?: return false
            return !userDismissedWarning && stateDetails.openTrade.status.isWarningDialogNeeded()
        }
        /**
         * Scans messages in list order and returns the first attachment whose download status is
         * Error, or null when none has failed.
         */
        fun getAttachmentDownloadError(): OpenTradeMessage.Type.Attachment.DownloadStatus.Error? =
            messagingUpdates.messages.firstNotNullOfOrNull { (it.type as? OpenTradeMessage.Type.Attachment)?.status as? OpenTradeMessage.Type.Attachment.DownloadStatus.Error }

        /**
         * Negative seconds are clamped to 0, which clears the timer text.
         */
        fun onRemainingTimeUpdated(remainingTimeSeconds: Int): State {
            val stateDetails = detailsState as? DetailsState.Details ?: return this
            return onTimerUpdate(stateDetails, remainingTimeSeconds.takeIf { it >= 0 } ?: 0)
        }

        /**
         * True only on a transition into COMPLETED, so a snapshot that arrives while still Loading
         * gives false even if it is completed. It compares against the current details, so it must
         * run before onSnapshotReceived replaces them.
         */
        fun shouldRequestAppRating(snapshot: OpenTradeSnapshot): Boolean =
            detailsState is DetailsState.Details
                && detailsState.openTrade.status.state != snapshot.trade.status.state
                && snapshot.trade.status.state == TradeState.COMPLETED

        /**
         * The snapshot's own timerFormatted is discarded. It takes the last value set by
         * onRemainingTimeUpdated, or an empty string when no Details existed yet.
         */
        fun onSnapshotReceived(snapshot: OpenTradeSnapshot): State {
            val stateDetails = (detailsState as? DetailsState.Details)
            val lastFormattedTimer = stateDetails?.openTrade?.status?.timerFormatted

            return copy(
                detailsState = DetailsState.Details(
                    openTrade = snapshot.trade.copy(status = snapshot.trade.status.copy(timerFormatted = lastFormattedTimer ?: "")),
                ),
                messagingUpdates = snapshot.messagingUpdates
            )
        }

        /**
         * For 3725 seconds, hours is 1, minutes is (3725 - 3600) / 60 = 2 and seconds is 3725 -
         * 3600 - 120 = 5. Each part goes through formatToDoubleDigit, and hours are not wrapped at
         * 24.
         */
        private fun onTimerUpdate(detailsState: DetailsState.Details, timerSeconds: Int): State {
            // Zero means the countdown has ended, so the text is emptied instead of showing
            // all-zero parts.
            val timerFormatted = if (timerSeconds == 0) "" else {
                val hours = timerSeconds / 3600
                val minutes = (timerSeconds - hours * 3600) / 60
                val seconds = timerSeconds - hours * 3600 - minutes * 60
                "${hours.formatToDoubleDigit()}:${minutes.formatToDoubleDigit()}:${seconds.formatToDoubleDigit()}"
            }
        
            return copy(detailsState = detailsState.copy(
                openTrade = detailsState.openTrade.copy(status = detailsState.openTrade.status.copy(
                    timerFormatted = timerFormatted
                )))
            )
        }

        /**
         * None means no attachment, Picker means the picker modal is open, and Selected holds a
         * chosen file waiting to be sent.
         */
        sealed class AttachmentState {
            object None : AttachmentState()
            object Picker : AttachmentState()
            data class Selected(val file: SharedFile) : AttachmentState()

            val hasSelectedAttachment get() = (this is Selected)
        }

        companion object {
            /**
             * A file passed in with the input starts as Selected, so the shared file is ready to
             * submit once loading ends.
             */
            fun from(input: OpenTradeInput): State {
                return State(
                    tradeId = input.tradeId,
                    openTradeActionState = OpenTradeActionState.None,
                    detailsState = DetailsState.Loading,
                    messagingUpdates = MessagingUpdates(isLoading = true),
                    typedMessage = "",
                    screenType = OpenTradeScreenType.CHAT,
                    linkWarningModal = LinkWarningModalState.None,
                    messageActionState = MessageActionModalState.None,
                    attachmentState = input.fileToShare?.let(AttachmentState::Selected) ?: AttachmentState.None,
                    userDismissedWarning = false
                )
            }
        }
    }

    /**
     * User and lifecycle actions sent from the screen to whatever reduces State; none of them
     * carries state of its own beyond its fields.
     */
    sealed class Event : UiEvent {
        object OnBackClicked : Event()
        object OnWarningMessageUnderstood : Event()
        object OnRetry : Event()
        object OnDismissUnauthorizedRequest : Event()
        object OnAppSettingsClicked : Event()
        data class OnScreenLifecycleChanged(val onForeground: Boolean) : Event()
        object OnStateClicked : Event()
        object OnStateCloseClicked : Event()
        object OnInfoClicked : Event()
        object OnInfoCloseClicked : Event()
        object OnActionPerformed : Event()
        data class OnActionClicked(val action: OpenTradeAction) : Event()
        object OnActionDismissed : Event()
        object OnTraderClicked : Event()

        data class OnLinkClicked(val url: String) : Event()

        object OnExternalLinkAccepted : Event()
        object OnExternalLinkIgnored : Event()

        data class OnNewInput(val input: OpenTradeInput) : Event()

        data class OnFeedbackRatingTyped(val rating: Int) : Event()
        data class OnFeedbackDescriptionTyped(val description: String) : Event()

        data class OnExtraStepVerificationCodeTyped(val code: String) : Event()
        data class OnMessageTyped(val text: String) : Event()

        object OnMessageCopyClicked : Event()
        data class OnMessageActionClicked(val message: OpenTradeMessage) : Event()
        object OnMessageActionCanceled : Event()
        object OnMessageSubmitted : Event()
        
        object OnAddAttachmentClicked : Event()
        data class OnAttachmentFileSelected(val file: SharedFile) : Event()
        object OnAttachmentFileSelectionCanceled : Event()
        /**
         * savedUri is nullable, so this event can arrive without a saved location for the file.
         */
        data class OnAttachmentClicked(val message: OpenTradeMessage, val savedUri: String?) : Event()
        object OnAttachmentCanceled : Event()
        object OnAttachmentSubmitted : Event()
        /**
         * Carries the messages to resend, so the receiver does not have to look them up in State.
         */
        data class OnRetrySendMessages(val messages: List<OpenTradeMessage>) : Event()
    }
}
