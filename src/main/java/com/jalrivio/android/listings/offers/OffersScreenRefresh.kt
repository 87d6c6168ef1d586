/*
 * Requests fresh offers by sending the OnRefresh event to the given view model.
 */
package com.jalrivio.android.listings.offers

import com.jalrivio.shared.features.listings.ui.offers.OffersContract
import com.jalrivio.shared.features.listings.ui.offers.OffersViewModel

private suspend fun refreshOffers(viewModel: OffersViewModel) {
    viewModel.onEvent(OffersContract.Event.OnRefresh)
}
