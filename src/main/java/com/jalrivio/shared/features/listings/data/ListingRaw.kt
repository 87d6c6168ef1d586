/*
 * Holds a listing as it arrives in serialized form, with mostly string-typed fields, and converts
 * it into a domain Listing through toListing. The caller supplies resolvers that turn the crypto,
 * payment-method and currency codes into domain objects. Missing optional values are replaced with
 * defaults such as empty strings, zero or false.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.network.jalrivio.toBasicInstantOrNow
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * Field names match the serialized keys. min, max and rate must be decimal strings, because
 * BigDecimal.parseString is applied to them without a fallback. A non-null trader_feedback must
 * parse as a float, since toFloat throws otherwise. An unparseable margin becomes 0, and a country
 * of "" or "-" maps to Country.EMPTY.
 */
@Serializable
data class ListingRaw(
    val trade_type: String,
    val listing_id: String,
    val curr_one: String,
    val payment_method: String,
    val payment_method_curr: String?,
    val max: String,
    val min: String,
    val margin: String?,
    val rate: String,
    val country: String,
    val description: String?,
    val trader_name: String?,
    val trader_url: String?,
    val trader_last_seen: String?,
    val trader_feedback: String?,
    val tags: List<TagRaw>?,
    val trader_trade_count: Int?,
    val trader_badges: TraderBadgeRaw?,
    val isHot: Boolean?,
) {
    // Arguments are passed in the order of the Listing constructor.
    fun toListing(
        overrideTraderName: String? = null,
        resolveCrypto: (String) -> Crypto,
        resolvePaymentMethod: (String) -> PaymentMethod,
        resolveCurrency: (String) -> Currency,
        isUserOwningListing: Boolean = false,
    ): Listing = Listing(
        listing_id,
        ListingType.fromString(trade_type),
        resolveCrypto(curr_one),
        resolvePaymentMethod(payment_method),
        resolveCurrency(payment_method_curr ?: ""),
        false,

        BigDecimal.parseString(min),
        BigDecimal.parseString(max),
        BigDecimal.parseString(rate),
        false,

        margin?.toFloatOrNull() ?: 0.0f,

        if (country.isNotEmpty() && country != "-") Country("", country, "") else Country.EMPTY,

        false,
        this.description ?: "",

        "0",
        overrideTraderName ?: trader_name ?: "",
        isUserOwningListing,

        trader_url ?: "",
        "",
        trader_last_seen.toBasicInstantOrNow(),
        trader_feedback?.toFloat() ?: 0f,
        tags?.map { it.toTag() } ?: listOf(),
        trader_trade_count ?: 0,
        trader_badges?.let {
            // Each missing badge flag becomes false, and a missing badge object yields
            // TraderBadge(false, false, false), so Listing always receives a non-null badge.
            TraderBadge(
                proTrader = it.proTrader ?: false,
                trustedTrader = it.trustedTrader ?: false,
                thunderTrader = it.thunderTrader ?: false
            )
        } ?: TraderBadge(false, false, false),

        isHot == true,
    )
}
