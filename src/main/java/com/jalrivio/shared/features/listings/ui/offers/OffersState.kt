/*
 * Load states for offers; Loading and Error keep the previous Offers so earlier results stay
 * available.
 */
package com.jalrivio.shared.features.listings.ui.offers

import com.jalrivio.shared.domain.listings.Offers

sealed class OffersState {
    object None : OffersState()
    data class Loading(val previousResult: Offers) : OffersState()
    data class Success(val result: Offers) : OffersState()
    data class Error(val throwable: Throwable, val previousResult: Offers) : OffersState()
}
