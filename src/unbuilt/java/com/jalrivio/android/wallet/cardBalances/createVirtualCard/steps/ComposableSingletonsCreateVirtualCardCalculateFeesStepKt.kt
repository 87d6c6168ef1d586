/*
 * Supplies preview lambdas for the fee-calculation step of virtual card creation. Each lambda
 * field forwards to a private composable. That composable builds a fixed State with a selected
 * amount of "8.05" and a fee made from 0.5 by CryptoAmount.fromDouble. It then renders
 * CreateVirtualCardCalculateFeesStepContent with a handler that ignores every event. The two
 * previews differ only in whether the amount step also carries a transactionFee.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps

import androidx.compose.runtime.Composable
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CalculateFeesStep
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.ChooseAmountAndCryptoStep
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract.State
import ig.CryptoAmount

internal object `ComposableSingletons$CreateVirtualCardCalculateFeesStepKt` {

    internal val calculateFeesPreview: @Composable () -> Unit = { invokeCalculateFeesPreview() }
    internal val calculateFeesPreviewAlt: @Composable () -> Unit = { invokeCalculateFeesPreviewAlt() }

    @Composable
    private fun invokeCalculateFeesPreview() {
        // Only the amount and fee steps are filled here; every other State field keeps its
        // default. This variant therefore renders the step without a transactionFee.
        val state: State = State(chooseAmountStep =  ChooseAmountAndCryptoStep(selectedAmount = "8.05"), calculateFeesStep = CalculateFeesStep(fee = CryptoAmount.fromDouble(0.5, null)), items = listOf())
        CreateVirtualCardCalculateFeesStepContent(state, ::ignoreCalculateFeesEvent)
    }

    @Composable
    private fun invokeCalculateFeesPreviewAlt() {
        // This adds transactionFee "5" next to the same amount and fee, so the step is also
        // rendered with a transaction fee present.
        val state: State = State(chooseAmountStep =  ChooseAmountAndCryptoStep(selectedAmount = "8.05", transactionFee = "5"), calculateFeesStep = CalculateFeesStep(fee = CryptoAmount.fromDouble(0.5, null)), items = listOf())
        CreateVirtualCardCalculateFeesStepContent(state, ::ignoreCalculateFeesAltEvent)
    }
    /**
     * The event is discarded because the preview state is fixed and never updated.
     */
    private fun ignoreCalculateFeesEvent(event: CreateVirtualCardContract.Event) {
        // Events are ignored in the preview
    }
    private fun ignoreCalculateFeesAltEvent(event: CreateVirtualCardContract.Event) {
        // Events are ignored in the preview
    }
}
