/*
 * Stages of the withdraw flow, in declared order starting from INPUT.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw

enum class WithdrawStep {
    INPUT,
    FEES,
    INFO,
    STEP4,
}
