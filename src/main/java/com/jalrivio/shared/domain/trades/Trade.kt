package com.jalrivio.shared.domain.trades

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.domain.search.Searchable
import kotlinx.datetime.Instant
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * Omitted lastUpdated and traderSeen take now() when each instance is built. isRead defaults to
 * true, so a trade sorts as unread only when that is passed in.
 */
data class Trade(val id: String,
                 val type: TradeType,
                 val state: TradeState,
                 val currency: Crypto,
                 val currencyAmount: BigDecimal,
                 val payment: PaymentMethod,
                 val paymentAmount: BigDecimal,
                 val paymentCurrency: Currency,
                 val rate: BigDecimal,
                 val min: BigDecimal = BigDecimal.ZERO,
                 val max: BigDecimal = BigDecimal.ZERO,
                 val country: Country = Country.EMPTY,
                 val description: String = "",
                 val phoneVerified: Boolean = false,
                 val idVerified: Boolean = false,
                 val experiencedUsers: Boolean = false,
                 val lastUpdated: Instant = now(),
                 val traderName: String = "",
                 val traderSeen: Instant = now(),
                 val traderProfileUrl: String = "",
                 val traderRating: Float = 0f,
                 val isRead: Boolean = true) : Searchable, Comparable<Trade> {


    override fun containsSearchTerm(term: String): Boolean {
        // Only id is matched case-sensitively; the rate is matched against its plain-string text.
        return id.contains(term) || currency.containsSearchTerm(term)
                || payment.containsSearchTerm(term) || paymentCurrency.containsSearchTerm(term)
                || country.containsSearchTerm(term) || rate.toPlainString().contains(term, ignoreCase = true)
                || description.contains(term, ignoreCase = true)
                || traderName.contains(term, ignoreCase = true)
    }

    val displayableCurrencyAmount: Amount
        get() = Amount(currencyAmount, currency.toCurrency())

    val displayablePaymentAmount: Amount
        get() = Amount(paymentAmount, paymentCurrency)

    val rateAmount: Amount
        get() = Amount(rate, paymentCurrency, false)

    // Unread trades come first, then the most recently updated.
    override fun compareTo(other: Trade): Int {
        // The else branch swaps the operands, so a later lastUpdated sorts first. Trades with the
        // same read state and time compare as 0 even when other fields differ.
        return when {
            !isRead && other.isRead -> -1
            isRead && !other.isRead -> 1
            else -> other.lastUpdated.compareTo(lastUpdated)
        }
    }
}

val List<Trade>.unreadCount: Int
    get() = this.count { !it.isRead }

fun List<Trade>.markTradeAsRead(trade: Trade): List<Trade> {
    return this.map {
        // Matches with ==, so every element equal to trade is marked read.
        if (it == trade) it.copy(isRead = true)
        else it
    }.toList()
}
