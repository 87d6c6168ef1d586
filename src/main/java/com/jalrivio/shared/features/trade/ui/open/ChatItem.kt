/*
 * Models the rows of a trade chat: date headers, single messages and labels that group failed
 * messages, each logged through its own toString. A Message works out its place in a run of
 * same-chatter messages from the neighbour rows it is given.
 */
package com.jalrivio.shared.features.trade.ui.open

import com.jalrivio.shared.domain.log.Loggable
import com.jalrivio.shared.domain.trades.OpenTradeMessage

import kotlinx.datetime.Instant

sealed class ChatItem : Loggable {
    abstract val id: String

    data class ErrorLabel(val failedMessages: List<OpenTradeMessage>) : ChatItem() {
        override fun logMessage(): String = this.toString()

        /**
         * Built from the data-class hash, so two items with equal contents get the same id.
         */
        override val id: String
            get() = this.hashCode().toString()
    }

    data class Date(val date: Instant) : ChatItem() {
        override fun logMessage(): String = this.toString()

        override val id: String
            get() = this.hashCode().toString()
    }

    data class Message(val message: OpenTradeMessage) : ChatItem() {
        // Position of this message within a run of consecutive messages from the same chatter.
        fun placement(prev: ChatItem?, next: ChatItem?): ChatMessagePlacement {
            // Neighbours that are dates or error labels are passed on as null.
            val prevMsg = prev as? Message
            val nextMsg = next as? Message
            return when {
                message.sameChatter(prevMsg?.message) && message.sameChatter(nextMsg?.message) -> ChatMessagePlacement.MIDDLE
                // A previous chatter that differs wins, so a lone message is TOP, and only a match
                // above with none below gives BOTTOM.
                !message.sameChatter(prevMsg?.message) -> ChatMessagePlacement.TOP
                else -> ChatMessagePlacement.BOTTOM
            }
        }

        override fun logMessage(): String = this.toString()
        override val id: String
            get() = this.hashCode().toString()
    }
}
