/*
 * Holds a serialized swap-rate response, with amounts as nullable strings and the expiration as a
 * nullable Int, and converts it into the domain CryptoSwapRates by parsing each amount with
 * toSafeBigDecimal.
 */
package com.jalrivio.shared.features.swap.data

import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.swap.CryptoSwapRates
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
data class SwapRatesRaw(
    val swapRate: String?,
    val minSwapAmount: String?,
    val maxSwapAmount: String?,
    val exchangeConfirmationAmount: String?,
    val fromCryptoBalance: String?,
    val toCryptoBalance: String?,
    val swapRateExpiration: Int?
) : JalriVioResponseRaw() {
    fun toSwapRates(): CryptoSwapRates {
        // Arguments are passed by position, so their order must match the CryptoSwapRates
        // constructor. A null swapRateExpiration becomes 30.
        return CryptoSwapRates(
            swapRate.toSafeBigDecimal(),
            minSwapAmount.toSafeBigDecimal(),
            maxSwapAmount.toSafeBigDecimal(),
            exchangeConfirmationAmount.toSafeBigDecimal(),
            fromCryptoBalance.toSafeBigDecimal(),
            toCryptoBalance.toSafeBigDecimal(),
            swapRateExpiration ?: 30
        )
    }
}
