package com.jalrivio.shared.features.connect.data.auth

import com.jalrivio.shared.domain.auth.UnreadTradeNotification
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import kotlinx.serialization.Serializable

/**
 * One entry of the unread list sent with a login or logged response. Property names match the
 * snake_case keys of the trade items.
 */
@Serializable
internal data class UnreadTradeNotificationRaw(
    val id: String,
    val status: String,
    val last_updated_at: String,
) {
    fun toUnreadNotification() = UnreadTradeNotification(
        tradeId = id,
        state = TradeState.fromCode(status),
        lastUpdated = last_updated_at.toBasicInstant(),
    )
}
