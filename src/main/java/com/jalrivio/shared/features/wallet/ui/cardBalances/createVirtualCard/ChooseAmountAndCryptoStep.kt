/*
 * Form data for step 1: amount and minimum as raw text, the chosen currency and crypto (USD and
 * Bitcoin by default), and KYC input visibility flags with their entered values, all empty at
 * first.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard

import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.payments.Currency

data class ChooseAmountAndCryptoStep(
    val amountText: String = "",
    val minAmount: String = "",
    val currency: Currency = Currency.USD,
    val selectedCrypto: Crypto = Crypto.Bitcoin,
    val showKycDocumentNumberInput: Boolean = false,
    val showBVNInput: Boolean = false,
    val kycDocumentType: String = "",
    val kycBvnNumber: String = "",
    val kycDocumentNumber: String = "",
) {
    companion object {
        const val STEP_ID = 1
    }
}
