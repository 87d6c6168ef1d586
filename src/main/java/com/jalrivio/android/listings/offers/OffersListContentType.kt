package com.jalrivio.android.listings.offers

import com.jalrivio.shared.domain.listings.Offer

/**
 * Content type provider for the offers list.
 * The item is looked up, but every item has a null content type.
 */
private class OffersListContentType(
    private val items: List<Offer>,
): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The discarded lookup still throws for an out-of-range index, like the key function.
        items[index]
        return null
    }
}
