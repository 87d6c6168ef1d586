/*
 * Builds share text and a share link for a listing. The title fills a localized template with the
 * trader, a buy/sell verb, the crypto and the payment method names.
 */
package com.jalrivio.android.extensions

import android.content.Context
import com.jalrivio.android.R
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.listings.ListingType

fun Listing.shareTitle(context: Context): String {
    val verb = when (listingType) {
        ListingType.SELL -> context.getString(R.string.sell)
        ListingType.BUY -> context.getString(R.string.buy)
    }

    return context.getString(R.string.share_listing_thumbnail_title, traderName, verb, crypto.name, paymentMethod.name)
}

fun Listing.shareUrl(): String {
    val type = listingType.name.lowercase()
    val cryptoCode = crypto.id.lowercase()
    val paymentMethodId = paymentMethod.id.lowercase()
    // For example, a SELL listing with crypto id "ABC" and payment method id "XYZ" gets the
    // segment "sell-abc-with-xyz", followed by the listing id.
    return "https://www.p2p-exchange.example/$type-$cryptoCode-with-${paymentMethodId}/$id"
}
