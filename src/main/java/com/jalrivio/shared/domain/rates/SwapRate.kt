package com.jalrivio.shared.domain.rates

import ig.CryptoAmount

/**
 * Data class, so equality compares all four fields, including isEnabled.
 */
data class SwapRate(
    val rate: CryptoAmount,
    val min: CryptoAmount,
    val max: CryptoAmount,
    val isEnabled: Boolean,
)
