/*
 * Turns one of the user's own listings, received as all-string fields, into a domain Offer.
 * Crypto, payment method and currency lookups are left to the caller.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.trades.TradeType
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Serializable representation of one of the user's own listings.
 */
@Serializable
data class MyListingRaw(
    val trade_type: String,
    val listing_id: String,
    val state: String,
    val curr_one: String,
    val payment_method: String,
    val payment_method_curr: String,
    val min: String,
    val max: String,
    val rate: String,
    val margin: String,
    val country: String,
    val tags: List<TagRaw>?,
) {
    /**
     * Each resolver is called exactly once, on curr_one, payment_method and payment_method_curr
     * respectively. The numeric fields are parsed here, so a margin that is not a valid float
     * makes toFloat throw NumberFormatException.
     */
    fun toOffer(resolveCrypto: (String) -> Crypto, resolvePaymentMethod: (String) -> PaymentMethod, resolveCurrency: (String) -> Currency): Offer {
        // The state must equal "enabled" exactly to count as enabled, so "Enabled" gives false.
        // Only the middle Country argument comes from the record, and null tags become an empty
        // list.
        return Offer(
            id = listing_id,
            tradeType = TradeType.fromString(trade_type),
            isEnabled = state == "enabled",
            crypto = resolveCrypto(curr_one),
            paymentMethod = resolvePaymentMethod(payment_method),
            paymentMethodCurrency = resolveCurrency(payment_method_curr),
            minLimit = BigDecimal.parseString(min),
            maxLimit = BigDecimal.parseString(max),
            rate = BigDecimal.parseString(rate),
            margin = this.margin.toFloat(),
            country = Country("", country, ""),
            tags = tags?.map { it.toTag() } ?: emptyList()
        )
    }
}
