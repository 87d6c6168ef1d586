/*
 * Supplies two preview lambdas for the virtual card type selection step. Each builds a State that
 * sets only an empty items list, leaving every other field at its default. It then renders
 * SelectVirtualCardTypeStep with a handler that drops every event.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps

import androidx.compose.runtime.Composable
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract.State

internal object `ComposableSingletons$SelectVirtualCardTypeStepKt` {

    /**
     * Both fields are initialized once with the object and reused on every read.
     */
    internal val selectVirtualCardTypePreview: @Composable () -> Unit = { invokeSelectVirtualCardTypePreview() }
    internal val selectVirtualCardTypePreviewAlt: @Composable () -> Unit = { invokeSelectVirtualCardTypePreviewAlt() }

    @Composable
    private fun invokeSelectVirtualCardTypePreview() {
        val state: State = State(items = listOf())
        SelectVirtualCardTypeStep(state, ::ignoreSelectTypeEvent)
    }

    @Composable
    private fun invokeSelectVirtualCardTypePreviewAlt() {
        val state: State = State(items = listOf())
        // This uses the same state as the first preview; only the handler reference passed to the
        // step differs.
        SelectVirtualCardTypeStep(state, ::ignoreSelectTypeAltEvent)
    }
    /**
     * Ignoring events keeps the preview static, since nothing here holds state that could react to
     * them.
     */
    private fun ignoreSelectTypeEvent(event: CreateVirtualCardContract.Event) {
        // Events are ignored in the preview
    }
    private fun ignoreSelectTypeAltEvent(event: CreateVirtualCardContract.Event) {
        // Events are ignored in the preview
    }
}
