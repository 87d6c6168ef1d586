/*
 * Maps a serialized trade record, whose fields are all strings except the notification flag, into
 * a domain Trade, using lookup functions the caller supplies for crypto, payment method and
 * currency codes. Records also compare against each other, so a list of them can be sorted before
 * or after mapping.
 */
package com.jalrivio.shared.features.trade.data

import com.ionspin.kotlin.bignum.decimal.toBigDecimal
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.payments.withPrecision
import com.jalrivio.shared.domain.trades.Trade
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.network.jalrivio.toBasicInstant
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class TradeItemRaw(
    val id: String,
    val trade_type: String,
    val curr_one: String,
    val payment_method: String,
    val payment_method_curr: String,
    val rate: String,
    val curr_one_amount: String,
    val payment_method_amount: String,
    val status: String,
    val notification: Int,
    val other_trader_username: String,
    val last_updated_at: String,
) : Comparable<TradeItemRaw> {
    /**
     * Every numeric string is parsed with toBigDecimal, and the timestamp with toBasicInstant, so
     * malformed input fails here rather than later.
     */
    fun toTrade(
        resolveCrypto: (String) -> Crypto,
        resolvePaymentMethod: (String) -> PaymentMethod,
        resolveCurrency: (String) -> Currency
    ): Trade {
        // The crypto is resolved first because its precision is applied to curr_one_amount. The
        // fiat amount and the rate keep their parsed precision.
        val crypto = resolveCrypto(curr_one)
        return Trade(
            id = id,
            type = TradeType.fromString(trade_type),
            state = TradeState.fromCode(status),
            currency = crypto,
            currencyAmount = curr_one_amount.toBigDecimal().withPrecision(crypto),
            payment = resolvePaymentMethod(payment_method),
            paymentAmount = payment_method_amount.toBigDecimal(),
            paymentCurrency = resolveCurrency(payment_method_curr),
            lastUpdated = Instant.fromEpochMilliseconds(last_updated_at.toBasicInstant().toEpochMilliseconds()),
            rate = rate.toBigDecimal(),
            traderName = other_trader_username,
            isRead = notification == 0,
        )
    }

    // Trades with a pending notification come first, then the most recently updated.
    override fun compareTo(other: TradeItemRaw): Int {
        // Only the exact pair 1 and 0 is ordered by flag. Equal flags, or any other values, fall
        // through to the timestamp comparison.
        if (this.notification == 1 && other.notification == 0) {
            return -1
        }
        if (this.notification == 0 && other.notification == 1) {
            return 1
        }
        // The operands are swapped to sort newest first. For example, if other is at 10:00 and
        // this is at 11:00, the result is negative, so this comes first.
        return other.last_updated_at.toBasicInstant()
            .compareTo(this.last_updated_at.toBasicInstant())
    }
}
