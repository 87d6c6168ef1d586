/*
 * Holds a raw listings response and turns it into domain Offers. toOffers maps each raw listing to
 * one Offer, in the same order. Crypto, payment method and currency codes go through resolvers the
 * caller supplies, and limits and rate are parsed as BigDecimal. The two nullable Int warnings
 * become Boolean flags on the result.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Offer
import com.jalrivio.shared.domain.listings.Offers
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.trades.TradeType
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toBoolean
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.Serializable

/**
 * With no SerialName annotations, wire keys match property names exactly, so the two warning keys
 * use different naming styles.
 */
@Serializable
data class MyListingsRaw(
    val listings: List<MyListingRaw>,
    val custodial_warning_visible: Int?,
    val maxLimitAdjustedWarning: Int?,
) : JalriVioResponseRaw() {

    /**
     * Each listing calls all three resolvers once. An exception from any resolver or from
     * BigDecimal.parseString aborts the whole conversion, not just that listing. If either warning
     * field is missing, its flag is false.
     */
    fun toOffers(
        resolveCrypto: (String) -> Crypto,
        resolvePaymentMethod: (String) -> PaymentMethod,
        resolveCurrency: (String) -> Currency,
    ) = Offers(
        offers = listings.map {
            // isEnabled is true only for an exact "enabled" match, so any other state or casing
            // gives false. Country gets only the listing's country value, with its other two
            // arguments empty. A null tags list yields an empty list.
            Offer(
                id = it.listing_id,
                tradeType = TradeType.fromString(it.trade_type),
                isEnabled = it.state == "enabled",
                crypto = resolveCrypto(it.curr_one),
                paymentMethod = resolvePaymentMethod(it.payment_method),
                paymentMethodCurrency = resolveCurrency(it.payment_method_curr),
                minLimit = BigDecimal.parseString(it.min),
                maxLimit = BigDecimal.parseString(it.max),
                rate = BigDecimal.parseString(it.rate),
                margin = it.margin.toFloat(),
                country = Country("", it.country, ""),
                tags = it.tags?.map { raw -> raw.toTag() } ?: emptyList(),
            )
        },
        isCustodialWarningVisible = custodial_warning_visible?.toBoolean() ?: false,
        maxLimitAdjustedWarning = maxLimitAdjustedWarning?.toBoolean() ?: false,
    )
}
