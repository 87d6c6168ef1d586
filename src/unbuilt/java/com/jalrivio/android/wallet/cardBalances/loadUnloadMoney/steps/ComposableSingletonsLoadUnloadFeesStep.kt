/*
 * Holds two identical preview lambdas for the fees step. Each builds a State from the preview card
 * balance, fee data holding a crypto amount of 0.5, and an empty crypto balance list. It then
 * renders LoadUnloadFeesStep with a no-op callback, so the step can be viewed with fixed sample
 * values.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps

import androidx.compose.runtime.Composable
import com.jalrivio.shared.domain.wallet.CardBalance
import com.jalrivio.shared.features.wallet.previews.WalletPreviews
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.LoadUnloadCalculateFeesStepData
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract
import ig.CryptoAmount

// Preview content for the fees step.
val feesStepPreview: @Composable () -> Unit = {
    val balance: CardBalance = WalletPreviews.cardBalance()
    val data = LoadUnloadCalculateFeesStepData(CryptoAmount.fromDouble(0.5, null))
    LoadUnloadFeesStep(
        VirtualCardLoadUnloadMoneyContract.State(
            cardBalance = balance,
            calculateFeesStepData = data,
            cryptoBalances = emptyList(),
        ),
        {},
    )
}

/**
 * Same as feesStepPreview; because balance and data are created inside the lambda, a fresh State
 * is built each time the preview composes.
 */
val feesStepPreviewAlt: @Composable () -> Unit = {
    val balance: CardBalance = WalletPreviews.cardBalance()
    val data = LoadUnloadCalculateFeesStepData(CryptoAmount.fromDouble(0.5, null))
    LoadUnloadFeesStep(
        VirtualCardLoadUnloadMoneyContract.State(
            cardBalance = balance,
            calculateFeesStepData = data,
            cryptoBalances = emptyList(),
        ),
        {},
    )
}
