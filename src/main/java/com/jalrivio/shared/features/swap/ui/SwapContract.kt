/*
 * Defines the swap screen's UI contract: an immutable state whose derived properties decide
 * whether the swap button is enabled and whether the finalize modal shows, based on the typed
 * source amount, balance, rate limits and loading flag, plus the user and lifecycle events the
 * screen can send.
 */
package com.jalrivio.shared.features.swap.ui

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.toSafeBigDecimal
import com.jalrivio.shared.domain.swap.SwapTransaction
import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState
import com.ionspin.kotlin.bignum.decimal.BigDecimal

class SwapContract {

    data class State(
        val swapState: SwapState = SwapState.None,
        val swapDetails: SwapDetails = SwapDetails.default(),
        val swapTransactions: List<SwapTransaction> = emptyList(),
        val loading: Boolean = false,
    ) : UiState {
        /**
         * Matches an optional minus, digits and an optional fraction with at least one digit after
         * the dot, so "1.5" and ".5" match but "1." does not; the empty string also matches, hence
         * the isNotBlank check.
         */
        private val numbersRegex = Regex("^-?\\d*(\\.\\d+)?\$")

        /**
         * Requires non-blank numeric text that is neither negative nor exactly "0", with no
         * rate-limit error and no load in progress.
         */
        val swapButtonEnabled: Boolean
            get() = swapDetails.sourceAmount.isNotBlank() &&
                    swapDetails.sourceAmount.matches(numbersRegex) &&
                    !swapDetails.sourceAmount.startsWith("-") &&
                    swapDetails.sourceAmount != "0" &&
                    !amountError() && !loading

        val showFinalizeSwapModal: Boolean
            get() = swapState is SwapState.FinalizeSwap

        fun isInsufficientFundsError(): Boolean =
            swapDetails.sourceAmount.toSafeBigDecimal() > swapDetails.fromCryptoBalanceValid.amount

        /**
         * Amounts at or below zero never count as errors; with limits 10 to 100, "5" and "150" are
         * errors while "10", "100" and "0" are not.
         */
        fun amountError(): Boolean {
            val sourceAmount: BigDecimal = swapDetails.sourceAmount.toSafeBigDecimal()
            return (sourceAmount > BigDecimal.ZERO) &&
                    (sourceAmount < swapDetails.swapRates.minSwapAmount ||
                            sourceAmount > swapDetails.swapRates.maxSwapAmount)
        }
    }

    sealed class Event : UiEvent {
        data object OnSwapSubmit : Event()
        data object OnSwapConvertClicked : Event()
        data object OnSwapReverseClicked : Event()
        data object OnSwapAmountMaxClicked : Event()
        data object OnSwapAmountMinClicked : Event()
        data class OnSwapCryptoSourceSelected(
            val crypto: Crypto?,
        ) : Event()

        data class OnSwapCryptoSourceAmountTyped(
            val amount: String,
        ) : Event()

        data class OnSwapCryptoTargetSelected(
            val crypto: Crypto?,
        ) : Event()

        data object OnSwapCryptoSourceClicked: Event()
        data object OnSwapCryptoTargetClicked: Event()

        data object OnSwapFinalizeDismiss : Event()
        data class OnSwapCryptoTargetAmountTyped(
            val amount: String,
        ) : Event()

        data object OnBackPress: Event()
        data object OnScreenVisible: Event()
        data object OnScreenDestroyed: Event()
    }
}
