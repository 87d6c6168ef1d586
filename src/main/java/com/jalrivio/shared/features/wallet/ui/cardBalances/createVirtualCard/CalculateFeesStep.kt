package com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard

import amount.CryptoAmount

/**
 * Terms start unaccepted, so a default step never counts as agreed.
 */
data class CalculateFeesStep(
    val rate: CryptoAmount = CryptoAmount.DEFAULT,
    val termsAccepted: Boolean = false,
) {
    /**
     * Step id 2 follows ChooseAmountAndCryptoStep's id 1.
     */
    companion object {
        const val STEP_ID = 2
    }
}
