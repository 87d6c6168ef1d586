/*
 * Holds the amount step's input: amount and minimum as text, both empty by default, plus currency
 * (USD) and crypto (Bitcoin).
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency

data class LoadUnloadChooseAmountAndCryptoStepData(
    val amountText: String = "",
    val minAmount: String = "",
    val currency: Currency = Currency.USD,
    val selectedCrypto: Crypto = Crypto.Bitcoin,
) {
    companion object {
        const val STEP_ID = 0
    }
}
