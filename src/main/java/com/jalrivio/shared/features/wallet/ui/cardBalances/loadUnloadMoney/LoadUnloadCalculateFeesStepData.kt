/*
 * Holds the fee step's rate, which starts at zero until a value is supplied.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney

import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class LoadUnloadCalculateFeesStepData(
    val rate: BigDecimal = BigDecimal.ZERO,
) {
    companion object {
        const val STEP_ID = 1
    }
}
