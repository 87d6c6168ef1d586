/*
 * Maps stored listing and tag rows back into domain Listing and Tag objects. toListing turns
 * stored ids into domain objects through resolvers that the caller supplies, and fills fields the
 * table does not hold with fixed false, "0" or empty values.
 */
@file:JvmName("ListingsDatabaseClientKt")

package com.jalrivio.shared.features.listings.data

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.domain.payments.Tag
import com.jalrivio.shared.domain.payments.TraderBadge
import com.jalrivio.shared.network.jalrivio.toBasicInstantOrNow
import com.jalrivio.shared.network.jalrivio.toBoolean
import com.jalrivio.shared.storage.ListingEntity
import com.jalrivio.shared.storage.TagEntity

/**
 * Each stored id, and the comma-joined tag ids such as "a,b", goes to its resolver.
 * trader_feedback is parsed with toFloat, which throws on text that is not a number; store writes
 * "0" when feedback is missing.
 */
fun ListingEntity.toListing(
    resolveCrypto: (String) -> Crypto,
    resolvePaymentMethod: (String) -> PaymentMethod,
    resolveCurrency: (String) -> Currency,
    resolveTags: (String) -> List<Tag>,
) =
    Listing(
        id,
        ListingType.fromString(trade_type),
        resolveCrypto(curr_one),
        resolvePaymentMethod(payment_method),
        resolveCurrency(payment_method_curr.orEmpty()),
        false,
        min,
        max,
        rate,
        false,
        margin,
        if (country.isNotEmpty() && country != "-") {
            // Only the ISO code is stored, so name and dialing code stay empty, and an empty code
            // or "-" becomes Country.EMPTY.
            Country(name = "", isoCode = country, dialingCode = "")
        } else Country.EMPTY,
        false,
        description,
        "0",
        trader_name,
        false,
        "",
        "",
        trader_last_seen.toBasicInstantOrNow(),
        trader_feedback.toFloat(),
        resolveTags(tag_ids),
        trader_trade_count.toInt(),
        TraderBadge.fromString(trader_badges),
        isHot.toInt().toBoolean(),
    )

/**
 * collides is not stored, so every tag read back has an empty list.
 */
fun TagEntity.toTag(): Tag = Tag(
    id = id,
    name = name,
    description = description,
    collides = emptyList(),
)
