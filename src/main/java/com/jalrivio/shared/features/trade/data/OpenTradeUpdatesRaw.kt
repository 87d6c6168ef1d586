/*
 * Decodes an open-trade update response and turns it into the domain OpenTradeUpdates by
 * converting the status, every chat message and the trader's last-seen timestamp.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.errors.MalformedResponseException
import com.jalrivio.shared.domain.trades.OpenTradeUpdates
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toBasicInstant

import kotlinx.serialization.Serializable

@Serializable
data class OpenTradeUpdatesRaw(
    val status: OpenTradeStatusRaw,
    val chat: List<OpenTradeChatMessageRaw>,
    val traderLastSeen: String,
) : JalriVioResponseRaw() {

    @Throws(MalformedResponseException::class)
    fun toUpdates(fileToken: String) =
        OpenTradeUpdates(
            status.toOpenTradeStatus(),
            chat.map { it.toOpenTradeChatMessage(fileToken) },
            traderLastSeen.toBasicInstant()
        )
}
