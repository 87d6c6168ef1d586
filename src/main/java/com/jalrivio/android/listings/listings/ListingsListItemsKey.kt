/*
 * Turns a per-Listing key lambda into a key lookup by list index.
 */
package com.jalrivio.android.listings.listings

import com.jalrivio.shared.domain.listings.Listing

class ListingsListItemsKey(
    private val key: (Listing) -> Any,
    private val items: List<Listing>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // The index must be within items, or this throws.
        return key(items[index])
    }
}
