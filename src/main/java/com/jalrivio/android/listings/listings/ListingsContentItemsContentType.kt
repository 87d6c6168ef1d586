/*
 * Turns a per-PaymentMethod contentType lambda into a lookup by index over items.
 */
package com.jalrivio.android.listings.listings

import com.jalrivio.shared.domain.payments.PaymentMethod

class ListingsContentItemsContentType(
    private val contentType: (PaymentMethod) -> Any?,
    private val items: List<PaymentMethod>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
