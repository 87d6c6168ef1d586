package com.jalrivio.shared.features.connect.data.auth

import com.jalrivio.shared.domain.auth.UnreadTradeNotification
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import kotlinx.serialization.Serializable

/**
 * One entry of the unread list sent with a login or logged response; property names are the
 * response's snake_case keys.
 */
@Serializable
internal data class UnreadTradeNotificationRaw(
    val trade_id: String,
    val status: String,
    val last_updated_at: String,
) {
    fun toUnreadNotification() = UnreadTradeNotification(
        tradeId = trade_id,
        state = TradeState.fromCode(status),
        lastUpdated = last_updated_at.toBasicInstant(),
    )
}
