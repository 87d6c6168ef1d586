/*
 * Converts a serialized trade-listing response, made of an owner part and a details part, into the
 * domain Listing. The caller supplies the listing id, the current user's id and three resolver
 * functions that turn raw codes into Crypto, PaymentMethod and Currency values. Amounts and the
 * rate are parsed as BigDecimal, and several flags come from string comparisons rather than from
 * boolean fields.
 */
package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import com.jalrivio.shared.network.jalrivio.toBasicInstant

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.serialization.Serializable

@Serializable
data class TradeListingRaw(
    val lowner: TradeListingOwnerRaw,
    val listing: TradeListingDetailsRaw
) : JalriVioResponseRaw() {
    /**
     * Each resolver is called exactly once per conversion: resolveCrypto with currency_one,
     * resolvePaymentMethod with payment_method, and resolveCurrency with payment_method_curr.
     */
    fun toListing(
        listingId: String,
        userId: String,
        resolveCrypto: (String) -> Crypto,
        resolvePaymentMethod: (String) -> PaymentMethod,
        resolveCurrency: (String) -> Currency
    ): Listing {
        val listingType = ListingType.fromString(listing.type)
        val crypto = resolveCrypto(listing.currency_one)
        val paymentMethod = resolvePaymentMethod(listing.payment_method)
        // A null payment_method_curr is passed to resolveCurrency as an empty string.
        val tradingCurrency = resolveCurrency(listing.payment_method_curr ?: "")
        // The comparison ignores case, so limit_curr "usd" against payment_method_curr "USD" gives
        // false, while "BTC" against "USD" gives true and marks the limits as being in crypto.
        val hasCurrencyMismatch = !listing.limit_curr.equals(listing.payment_method_curr, ignoreCase = true)
        val minLimit = BigDecimal.parseString(listing.min_amount)
        val maxLimit = BigDecimal.parseString(listing.max_amount)
        val rate = BigDecimal.parseString(listing.rate)
        val margin = listing.margin.toFloat()
        val listingCountry = Country(
            name = listing.country,
            isoCode = listing.country_code,
            dialingCode = ""
        )

        // Listing badges take precedence over the owner's; without either, no badge is set
        val traderBadges = listing.trader_badges ?: lowner.trader_badges
        val traderBadge = traderBadges?.let {
            // Any badge flag that is missing inside the chosen badge object counts as false.
            TraderBadge(
                proTrader = it.proTrader ?: false,
                trustedTrader = it.trustedTrader ?: false,
                thunderTrader = it.thunderTrader ?: false
            )
        } ?: TraderBadge(false, false, false)


        // The state is true only for the exact lowercase string "enabled". Ownership is decided by
        // comparing the owner id with userId. A null tag list becomes empty and a null trade count
        // becomes 0. Automatic rate updates and the hot flag are always false here.
        return Listing(
            id = listingId,
            listingType = listingType,
            crypto = crypto,
            paymentMethod = paymentMethod,
            paymentCurrency = tradingCurrency,
            isLimitOnCrypto = hasCurrencyMismatch,
            minLimit = minLimit,
            maxLimit = maxLimit,
            tradeRate = rate,
            tradeRateUpdatedAutomatically = false,
            tradeMargin = margin,
            country = listingCountry,
            state = listing.state == "enabled",
            description = listing.description,
            paymentWindow = listing.payment_window,
            traderName = lowner.name,
            isUserOwningListing = lowner.id == userId,
            traderProfileUrl = lowner.url,
            traderId = lowner.id,
            traderSeen = lowner.last_seen.toBasicInstant(),
            traderRating = lowner.rating,
            tags = listing.tags?.map { it.toTag() } ?: emptyList(),
            traderTradeCount = listing.trader_trade_count ?: 0,
            traderBadges = traderBadge,
            isHot = false
        )
    }
}
