/*
 * Turns a per-PaymentMethod key lambda into a key lookup by list index.
 */
package com.jalrivio.android.listings.listings

import com.jalrivio.shared.domain.payments.PaymentMethod

class ListingsContentItemsKey(
    private val key: (PaymentMethod) -> Any,
    private val items: List<PaymentMethod>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // The index must be within items, or this throws.
        return key(items[index])
    }
}
