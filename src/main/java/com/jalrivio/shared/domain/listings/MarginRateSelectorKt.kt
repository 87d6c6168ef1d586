/*
 * Swaps the selector, so MARGIN gives RATE and RATE gives MARGIN; Java calls it through the
 * MarginRateSelectorKt class.
 */
@file:JvmName("MarginRateSelectorKt")

package com.jalrivio.shared.domain.listings

fun MarginRateSelector.selectOther(): MarginRateSelector {
    return when (this) {
        MarginRateSelector.MARGIN -> MarginRateSelector.RATE
        MarginRateSelector.RATE -> MarginRateSelector.MARGIN
    }
}
