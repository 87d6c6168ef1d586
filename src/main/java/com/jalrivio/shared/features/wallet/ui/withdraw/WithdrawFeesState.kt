/*
 * Models the withdraw fee section as loading, failed, absent, or a loaded fee list with the index
 * of the chosen fee.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

import com.jalrivio.shared.domain.payments.Amount
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.domain.wallet.WithdrawFee
import com.jalrivio.shared.domain.wallet.WithdrawFees

sealed class WithdrawFeesState {
    object Loading : WithdrawFeesState()
    data class Error(val throwable: Throwable) : WithdrawFeesState()

    object None : WithdrawFeesState()

    data class Fees(
        val fees: WithdrawFees,
        val availableBalance: Amount,
        val selected: Int = 0
    ) : WithdrawFeesState() {
        /**
         * Converted once, when the Fees value is built.
         */
        private val feeCurrency: Currency = fees.feeCurrency.toCurrency()
        /**
         * selected indexes fees.fees, so copy(selected = 2) picks the third fee and also changes
         * gasFeesAmount.
         */
        val selectedFee: WithdrawFee
            get() = fees.fees[selected]
        val gasFeesAmount: Amount
            get() = Amount(
                amount = fees.fees[selected].amountCrypto,
                currency = feeCurrency
            )
    }
}
