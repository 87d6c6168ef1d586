package com.jalrivio.android.listings.listings

// Default content type: no item declares one.
object ListingsContentItemsNullKey : (Any?) -> Nothing? {
    /**
     * Ignores the item, so any list type can share it.
     */
    override fun invoke(item: Any?) = null
}
