package com.jalrivio.android.listings.offers

import com.jalrivio.shared.domain.listings.Offer

/**
 * Key provider for the offers list.
 * Passes each index together with its offer to [key].
 */
private class OffersListKeyFunction(
    private val key: (Int, Offer) -> Any,
    private val items: List<Offer>,
): Function1<Int, Any> {
    /**
     * An index outside items throws IndexOutOfBoundsException before key is ever called.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
