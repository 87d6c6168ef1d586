/*
 * Tells whether a rate fetch is loading, has failed with its error, or is idle.
 */
package com.jalrivio.shared.features.listings.ui.create

sealed class RateStatus {
    object Loading : RateStatus()
    data class Error(val throwable: Throwable) : RateStatus()
    object None : RateStatus()
}
