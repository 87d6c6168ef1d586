/*
 * Turns open-trade UI events and state changes into analytics records. trackInternalScreen reports
 * a screen view only when screenType differs between two consecutive states, using the hyphenated
 * names from getAnalyticsName. track maps each event to a TrackedEvent with a fixed snake_case
 * name, and for some events adds params taken from the event or from the current state. A null
 * result from either method means nothing is recorded.
 */
package com.jalrivio.shared.features.trade.ui.open

import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.trades.OpenTradeMessage
import com.jalrivio.shared.viewmodel.EventsInterceptor

class OpenTradeEventsInterceptor
    : EventsInterceptor<OpenTradeContract.Event, OpenTradeContract.State> {

    override fun trackInternalScreen(
        prevState: OpenTradeContract.State?,
        newState: OpenTradeContract.State
    ): TrackableScreen? {
        // With no previous state, no screen view is reported, so only transitions count. For
        // example, CHAT to DETAILS reports "open-trade-details", while DETAILS to DETAILS reports
        // nothing.
        prevState ?: return null
        return if(newState.screenType != prevState.screenType) {
            TrackableScreen(newState.screenType.getAnalyticsName(), "")
        } else null
    }

    override fun track(
        event: OpenTradeContract.Event,
        state: OpenTradeContract.State
    ): TrackedEvent? {
        // The when has no else branch, so every Event subtype must be listed. A new subtype then
        // needs either its own mapping here or a place in the group that returns null.
        return when(event) {
            is OpenTradeContract.Event.OnActionDismissed -> {
                // The action type is read from the state, not from the event, and is lowercased.
                // If the action state is not Active, the lookup falls back to an empty value
                // rather than skipping the event.
                val type = (state.openTradeActionState as? OpenTradeActionState.Active)
                    ?.action?.type?.name?.lowercase()
                    ?: ""

                // from_screen uses the enum name, such as "CHAT", not the hyphenated screen-view
                // name from getAnalyticsName.
                TrackedEvent(
                    name = "open_trade_action_dismissed",
                    params = mapOf(
                        "type" to type,
                        "from_screen" to state.screenType.name
                    )
                )
            }
            is OpenTradeContract.Event.OnActionClicked -> {
                // Unlike the dismissed and performed branches, the type here comes from the action
                // carried by the event and is sent without lowercasing. The same action type can
                // therefore appear as "X" here and as "x" in those other events.
                TrackedEvent(
                    name = "open_trade_action",
                    params = mapOf(
                        "type" to event.action.type.name,
                        "from_screen" to state.screenType.name
                    )
                )
            }
            is OpenTradeContract.Event.OnActionPerformed -> {
                // The type is read the same way as for dismissal: it is the action held in state
                // at the time the action is performed, lowercased, with the same fallback.
                val type = (state.openTradeActionState as? OpenTradeActionState.Active)
                    ?.action?.type?.name?.lowercase()
                    ?: ""

                TrackedEvent(
                    name = "open_trade_action_performed",
                    params = mapOf(
                        "type" to type,
                        "from_screen" to state.screenType.name
                    )
                )
            }
            is OpenTradeContract.Event.OnRetrySendMessages -> {
                // number_messages is the size of the list carried by the event, so an empty retry
                // reports 0.
                TrackedEvent(
                    name = "open_trade_retry",
                    params = mapOf(
                        "number_messages" to event.messages.size
                    )
                )
            }
            is OpenTradeContract.Event.OnStateClicked -> TrackedEvent(
                name = "open_trade_states"
            )
            is OpenTradeContract.Event.OnStateCloseClicked -> TrackedEvent(
                name = "open_trade_states_close"
            )
            is OpenTradeContract.Event.OnInfoClicked -> TrackedEvent(
                name = "open_trade_info"
            )
            is OpenTradeContract.Event.OnInfoCloseClicked -> TrackedEvent(
                name = "open_trade_info_close"
            )
            is OpenTradeContract.Event.OnFeedbackRatingTyped -> TrackedEvent(
                name = "open_trade_feedback_rating",
                params = mapOf("rating" to event.rating)
            )
            is OpenTradeContract.Event.OnLinkClicked -> TrackedEvent(
                name = "open_trade_link_click"
            )
            is OpenTradeContract.Event.OnTraderClicked -> TrackedEvent(
                name = "open_trade_trader_profile"
            )
            is OpenTradeContract.Event.OnWarningMessageUnderstood -> TrackedEvent(
                name = "open_trade_warning_dismissed"
            )
            is OpenTradeContract.Event.OnAddAttachmentClicked -> TrackedEvent(
                name = "open_trade_attachment_sheet_open"
            )
            is OpenTradeContract.Event.OnAttachmentCanceled -> TrackedEvent(
                name = "open_trade_attachment_cancel"
            )
            is OpenTradeContract.Event.OnAttachmentClicked -> {
                // When the message is not an attachment, track returns null from this branch, so
                // the thumbnail click is not recorded at all.
                val type = event.message.type as? OpenTradeMessage.Type.Attachment
                    ?: return null

                // Both params come from the attachment's file: the name of its mimeType and its
                // sizeFormatted value.
                TrackedEvent(
                    name = "open_trade_thumbnail_click",
                    params = mapOf(
                        "file_type" to type.file.mimeType.name,
                        "file_size" to type.file.sizeFormatted
                    )
                )
            }
            is OpenTradeContract.Event.OnAttachmentFileSelected -> TrackedEvent(
                name = "open_trade_attachment_file_selected"
            )
            is OpenTradeContract.Event.OnAttachmentFileSelectionCanceled -> TrackedEvent(
                name = "open_trade_attachment_file_selection_canceled"
            )
            is OpenTradeContract.Event.OnAttachmentSubmitted -> TrackedEvent(
                name = "open_trade_attachment_send"
            )
            is OpenTradeContract.Event.OnMessageSubmitted -> TrackedEvent(
                name = "open_trade_message_send"
            )
            is OpenTradeContract.Event.OnExternalLinkAccepted -> TrackedEvent(
                name = "open_trade_external_link_accepted"
            )
            is OpenTradeContract.Event.OnExternalLinkIgnored -> TrackedEvent(
                name = "open_trade_external_link_ignored"
            )
            is OpenTradeContract.Event.OnMessageActionCanceled -> TrackedEvent(
                name = "open_trade_message_action_close"
            )
            is OpenTradeContract.Event.OnMessageActionClicked -> TrackedEvent(
                name = "open_trade_message_action_open"
            )
            is OpenTradeContract.Event.OnMessageCopyClicked -> TrackedEvent(
                name = "open_trade_message_copy"
            )
            is OpenTradeContract.Event.OnAppSettingsClicked,
            is OpenTradeContract.Event.OnBackClicked,
            is OpenTradeContract.Event.OnFeedbackDescriptionTyped,
            is OpenTradeContract.Event.OnExtraStepVerificationCodeTyped,
            is OpenTradeContract.Event.OnMessageTyped,
            is OpenTradeContract.Event.OnRetry,
            is OpenTradeContract.Event.OnDismissUnauthorizedRequest,
            is OpenTradeContract.Event.OnScreenLifecycleChanged,
            is OpenTradeContract.Event.OnNewInput -> null
        }
    }

    // Gives the screen-view names used by trackInternalScreen. Because the when has no else, a new
    // OpenTradeScreenType entry fails to compile until a name is given here.
    private fun OpenTradeScreenType.getAnalyticsName(): String {
        return when(this) {
            OpenTradeScreenType.CHAT -> "open-trade"
            OpenTradeScreenType.DETAILS -> "open-trade-details"
            OpenTradeScreenType.STATES -> "open-trade-states"
        }
    }
}
