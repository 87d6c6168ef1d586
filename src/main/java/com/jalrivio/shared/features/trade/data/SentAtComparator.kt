/*
 * Orders open trade messages by their sentAt values, earliest first, through compareValues.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.trades.OpenTradeMessage

private class SentAtComparator : Comparator<OpenTradeMessage> {
    override fun compare(
        left: OpenTradeMessage,
        right: OpenTradeMessage
    ): Int = compareValues(
        left.sentAt,
        right.sentAt
    )
}
