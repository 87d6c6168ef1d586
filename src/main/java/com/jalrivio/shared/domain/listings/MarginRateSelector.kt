/*
 * Serializable choice between MARGIN and RATE, which selectOther switches between.
 */
package com.jalrivio.shared.domain.listings

import kotlinx.serialization.Serializable

@Serializable
enum class MarginRateSelector {
    MARGIN,
    RATE
}
