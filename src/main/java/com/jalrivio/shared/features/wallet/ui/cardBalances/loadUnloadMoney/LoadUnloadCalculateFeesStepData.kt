package com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney

import amounts.CryptoAmount

data class LoadUnloadCalculateFeesStepData(
    val rate: CryptoAmount = CryptoAmount.DEFAULT,
) {
    companion object {
        /**
         * Follows the choose-amount step, whose STEP_ID is 0.
         */
        const val STEP_ID = 1
    }
}
