/*
 * Builds a listing's web address from WEB_URL, the "listing" slug and the listing id.
 */
package com.jalrivio.shared.domain.listings

object ListingUrlCreator {
    private const val LISTING_SLUG = "listing"

    fun fromListing(listing: Listing) = "$WEB_URL/$LISTING_SLUG/${listing.id}"
}
