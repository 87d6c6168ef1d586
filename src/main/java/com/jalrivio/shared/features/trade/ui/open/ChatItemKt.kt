/*
 * Turns a message list into chat rows and answers neighbour questions about those rows by index.
 * The index helpers must get the same isReversed flag that toChatItems used, so that next and
 * previous still mean later and earlier in time.
 */
@file:JvmName("ChatItemKt")

package com.jalrivio.shared.features.trade.ui.open

import com.jalrivio.shared.domain.date.isTheSameDate
import com.jalrivio.shared.domain.trades.OpenTradeMessage

fun List<ChatItem>.placement(
    current: Int,
    isReversed: Boolean
): ChatMessagePlacement {
    val next = getNextItem(
        current = current,
        isLayoutReversed = isReversed
    )
    val prev = getPrevItem(
        current = current,
        isLayoutReversed = isReversed
    )
    // Dates and error labels have no run position and default to TOP.
    val message = this[current] as? ChatItem.Message
        ?: return ChatMessagePlacement.TOP
    return message.placement(
        prev = prev,
        next = next
    )
}

fun List<ChatItem>.isNextFromSameChatter(current: Int, isReversed: Boolean): Boolean {
    val next = this.getNextItem(current, isReversed) as? ChatItem.Message ?: return false

    val message = this[current] as? ChatItem.Message ?: return false

    return message.message.sameChatter(next.message)
}

fun List<ChatItem>.isNextErrorLabel(current: Int, isReversed: Boolean): Boolean {
    val next = getNextItem(current, isReversed)

    return next is ChatItem.ErrorLabel
}

// Adds a date header whenever the day changes and an error label after each run of failed messages.
fun List<OpenTradeMessage>.toChatItems(isReversed: Boolean): List<ChatItem> {
    val items = mutableListOf<ChatItem>()

    var pendingFailedMessage = mutableListOf<OpenTradeMessage>()

    forEachIndexed { index, message ->
        val prev = getOrNull(index - 1)
        val prevDate = prev?.sentAt

        // Index 0 always opens with a date, and later messages get one only when their day differs
        // from the previous message's day.
        if (index == 0 || prev != null && prevDate != null && !prevDate.isTheSameDate(message.sentAt)) {
            items += ChatItem.Date(
                date = message.sentAt
            )
        }

        val next = getOrNull(index + 1)
        items += ChatItem.Message(message)

        if (message.status == OpenTradeMessage.Status.FAILED) {
            pendingFailedMessage.add(message)
        } else {
            // A fresh list is needed rather than clear(), because an earlier ErrorLabel still
            // holds the old list.
            pendingFailedMessage = mutableListOf()
        }

        // The label goes after the last failed message of a run, so statuses SENT, FAILED, FAILED,
        // SENT give Date, Msg, Msg, Msg, ErrorLabel(2), Msg.
        if (message.status == OpenTradeMessage.Status.FAILED && next?.status != OpenTradeMessage.Status.FAILED) {
            items += ChatItem.ErrorLabel(
                failedMessages = pendingFailedMessage
            )
        }
    }

    if (isReversed) {
        // Once reversed, each label comes before its failed messages in list order.
        return items.asReversed().toList()
    }

    return items.toList()
}

private fun List<ChatItem>.getNextItem(
    current: Int,
    isLayoutReversed: Boolean
): ChatItem? {
    // In a reversed list later items sit at lower indexes, so with current 2, next is index 1 and
    // previous is index 3.
    val nextIndex = if (isLayoutReversed) current - 1 else current + 1

    return getOrNull(nextIndex)
}

private fun List<ChatItem>.getPrevItem(
    current: Int,
    isLayoutReversed: Boolean
): ChatItem? {
    val prevIndex = if (isLayoutReversed) current + 1 else current - 1

    return getOrNull(prevIndex)
}
