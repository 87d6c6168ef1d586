/*
 * Wraps OffersViewModel as a plain function value; each call passes the event unchanged to
 * receiver.onEvent and returns nothing.
 */
package com.jalrivio.android.listings.offers

import com.jalrivio.shared.features.listings.ui.offers.OffersContract
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel

/**
 * Bridges OffersContract.Event to OffersViewModel.onEvent.
 */
private class OffersScreenEventHandler(
    private val receiver: OffersViewModel,
): Function1<OffersContract.Event, Unit> {
    override fun invoke(event: OffersContract.Event) {
        receiver.onEvent(event)
    }
}
