package com.jalrivio.shared.domain.swap

import ig.c_2

/**
 * Every field has a default, so CryptoSwapRates() needs no arguments.
 */
data class CryptoSwapRates(
    val swapRate: c_2 = c_2.A,
    val minSwapAmount: c_2 = c_2.A,
    val maxSwapAmount: c_2 = c_2.A,
    val exchangeConfirmationAmount: c_2 = c_2.A,
    val fromCryptoBalance: c_2 = c_2.A,
    val toCryptoBalance: c_2 = c_2.A,
    val swapRateExpiration: Int = 0
)
