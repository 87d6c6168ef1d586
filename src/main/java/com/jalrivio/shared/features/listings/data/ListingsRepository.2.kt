package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.network.jalrivio.toBasicInstantOrNow

/**
 * Maps a raw listing to a Listing, filling gaps with defaults: missing margin, rating and trade
 * count become 0, and missing badges or hot flag become false. A blank country or "-" becomes
 * Country.EMPTY. Tag ids are joined with commas into one string, so ids "a" and "b" reach
 * resolveTags as "a,b". Null results from the resolvers are passed through unchanged.
 */
fun ListingRaw.toListing(
    resolveCrypto: (id: String) -> Crypto?,
    resolvePaymentMethod: (id: String) -> PaymentMethod?,
    resolveCurrency: (id: String) -> Currency?,
    resolveTags: (ids: String) -> List<Tag>?,
) = Listing(
    listing_id = this.listing_id,
    type = ListingType.fromString(this.trade_type),
    crypto = resolveCrypto(this.curr_one),
    paymentMethod = resolvePaymentMethod(this.payment_method),
    currency = resolveCurrency(this.payment_method_curr ?: ""),
    false,
    min = this.min.toSafeBigDecimal(),
    max = this.max.toSafeBigDecimal(),
    rate = this.rate.toSafeBigDecimal(),
    false,
    margin = this.margin?.toFloatOrNull() ?: 0f,
    country =
        if (this.country.length > 0)
            if (this.country != "-") Country("", this.country, "") else Country.EMPTY
        else
            Country.EMPTY,
    false,
    description = this.description ?: "",
    "0",
    traderName = this.trader_name ?: "",
    false,
    "",
    "",
    traderLastSeen = this.trader_last_seen.toBasicInstantOrNow(),
    traderRating = this.trader_feedback?.toFloat() ?: 0f,
    traderTags = resolveTags(this.tags?.joinToString(",") { it.id } ?: ""),
    traderTrades = this.trader_trade_count ?: 0,
    traderBadges =
        if (this.trader_badges != null)
            TraderBadge(
                proTrader = this.trader_badges.proTrader ?: false,
                trustedTrader = this.trader_badges.trustedTrader ?: false,
                thunderTrader = this.trader_badges.thunderTrader ?: false,
            )
        else
            TraderBadge(false, false, false),
    isHot = this.isHot ?: false,
)
