/*
 * Holds the swap screen's chosen source and target cryptos, the typed amounts, the rate data and
 * the countdown. From these it derives a progress fraction and Amount values that pair each raw
 * rate figure with the currency of its side of the swap.
 */
package com.jalrivio.shared.features.swap.ui

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.swap.CryptoSwapRates

data class SwapDetails(
    val sourceCrypto: Crypto,
    val targetCrypto: Crypto,
    val sourceAmount: String,
    val targetAmount: String,
    val availableCryptos: List<Crypto>,
    val allCryptos: List<Crypto> = emptyList(),
    val swapRates: CryptoSwapRates = CryptoSwapRates(),
    val remainingSeconds: Int = 0,
) {
    companion object {
        /**
         * Starts with Bitcoin to Tether, blank amounts and no listed cryptos, so the countdown is
         * zero and progress reads 1.
         */
        fun default(): SwapDetails =
            SwapDetails(
                sourceCrypto = Crypto.Bitcoin,
                targetCrypto = Crypto.Tether,
                sourceAmount = "",
                targetAmount = "",
                availableCryptos = emptyList(),
            )
    }

    // Share of the rate expiration window that has already elapsed; 1 when no countdown is running.
    val progress: Float
        get() {
            // A zero expiration would make the float division below infinite.
            return if (remainingSeconds == 0 || swapRates.swapRateExpiration == 0) {
                1f
            } else {
                // Takes one second off the remaining time, floored at 0. For example, 10 of 30
                // seconds left gives i = 9 and progress 0.7, and 1 second left already gives 1.
                val i = (remainingSeconds - 1).coerceAtLeast(0)
                1f - i.toFloat() / (swapRates.swapRateExpiration).toFloat()
            }
        }

    val swapRateValid: Amount
        get() = Amount(swapRates.swapRate, targetCrypto.toCurrency())

    val minSwapAmountValid: Amount
        get() = Amount(swapRates.minSwapAmount, sourceCrypto.toCurrency())

    val maxSwapAmountValid: Amount
        get() = Amount(swapRates.maxSwapAmount, sourceCrypto.toCurrency())

    val fromCryptoBalanceValid: Amount
        get() = Amount(swapRates.fromCryptoBalance, sourceCrypto.toCurrency())

    val toCryptoBalanceValid: Amount
        get() = Amount(swapRates.toCryptoBalance, targetCrypto.toCurrency())

    val exchangeConfirmationAmountValid: Amount
        get() = Amount(swapRates.exchangeConfirmationAmount, targetCrypto.toCurrency())

}
