/*
 * Form data for step 2, with the rate starting at zero and terms unaccepted.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard

import com.ionspin.kotlin.bignum.decimal.BigDecimal

data class CalculateFeesStep(
    val rate: BigDecimal = BigDecimal.ZERO,
    val termsAccepted: Boolean = false,
) {
    companion object {
        const val STEP_ID = 2
    }
}
