package com.jalrivio.shared.domain.rates.data

import ig.CryptoAmount

/**
 * Data class, so equality and copy work on price and balanceLimit.
 */
data class Rates(
    val price: CryptoAmount,
    val balanceLimit: CryptoAmount,
)
