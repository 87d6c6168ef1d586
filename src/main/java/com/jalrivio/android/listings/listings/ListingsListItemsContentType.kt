/*
 * Turns a per-Listing contentType lambda into a lookup by index over items.
 */
package com.jalrivio.android.listings.listings

import com.jalrivio.shared.domain.listings.Listing

class ListingsListItemsContentType(
    private val contentType: (Listing) -> Any?,
    private val items: List<Listing>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
