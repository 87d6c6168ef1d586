/*
 * Turns a decoded trade-status payload into the domain OpenTradeStatus. Once the raw object is
 * deserialized, toOpenTradeStatus converts the state code, timer and each action in one pass.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.errors.MalformedResponseException
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.trades.OpenTradeAction
import com.jalrivio.shared.domain.trades.OpenTradeActionType
import com.jalrivio.shared.domain.trades.OpenTradeStatus
import com.jalrivio.shared.domain.trades.TradeActionConfirmation

import kotlinx.serialization.Serializable

/**
 * Wire shape of an open trade's status: type holds the state code and timer holds seconds as text.
 */
@Serializable
data class OpenTradeStatusRaw(
    val actions: List<OpenTradeActionRaw>,
    val type: String,
    val description: String,
    val timer: String?,
) {
    /**
     * @throws MalformedResponseException
     */
    @Throws(MalformedResponseException::class)
    fun toOpenTradeStatus(): OpenTradeStatus {
        val state = TradeState.fromCode(type)
        // A missing or non-numeric timer counts as 0 seconds.
        val seconds = timer?.toIntOrNull() ?: 0
        // Actions map one-to-one in order. isEnabled is true only for the exact, case-sensitive
        // string "enabled", so "Enabled" gives false. A null extraStepVerificationMsg becomes an
        // empty string.
        val tradeActions = actions.map { rawAction ->
            OpenTradeAction(
                type = OpenTradeActionType.fromString(rawAction.id),
                name = rawAction.name,
                isEnabled = rawAction.state == "enabled",
                confirmation = TradeActionConfirmation(
                    title = rawAction.confirmationModal.title,
                    body = rawAction.confirmationModal.body,
                    extraStepVerificationMsg = rawAction.confirmationModal.extraStepVerificationMsg.orEmpty()
                ),
            )
        }
        // The raw description field becomes the domain disclaimer.
        return OpenTradeStatus(
            state = state,
            disclaimer = description,
            actions = tradeActions,
            timerSeconds = seconds
        )
    }
}
