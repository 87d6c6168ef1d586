/*
 * Holds ready-made composable lambdas for the choose-amount-and-crypto step. Each lambda field
 * forwards to a private composable, and the fields are created once with the object. The two
 * preview lambdas build a fixed premium-card State and render ChooseAmountAndCryptoStepContent
 * with a handler that drops every event, so nothing in the preview can change that state. The
 * placeholder lambdas run with a RowScope receiver and show the shared "all" string. The hint
 * lambda draws the BVN number hint text.
 */
package com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.shared.domain.wallet.VirtualCardType
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.ChooseAmountAndCryptoStep
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.CreateVirtualCardContract.State
import com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard.VirtualCardTypeStep
import app.core.s_2

internal object `ComposableSingletons$ChooseAmountAndCryptoStepKt` {

    /**
     * Each field is initialized once when the object is first used, so every read returns the same
     * lambda instance.
     */
    internal val chooseAmountPremiumPreview: @Composable () -> Unit = { invokeChooseAmountPremiumPreview() }
    internal val chooseAmountPremiumPreviewAlt: @Composable () -> Unit = { invokeChooseAmountPremiumPreviewAlt() }
    /**
     * The RowScope receiver means this lambda can only be invoked where a RowScope is in scope.
     */
    internal val pickerPlaceholderDefault: @Composable RowScope.() -> Unit = { invokePickerPlaceholderDefault() }
    internal val pickerPlaceholderCopy: @Composable RowScope.() -> Unit = { invokePickerPlaceholderCopy() }
    internal val bvnNumberHintText: @Composable () -> Unit = { invokeBvnNumberHintText() }


    @Composable
    private fun invokeChooseAmountPremiumPreview() {
        // Premium appears twice in this state: as the card type of the type step and as isPremium
        // on the amount step. The step is enabled, the document type is fixed to "Passport", and
        // items stays empty.
        val state: State = State(virtualCardTypeStep = VirtualCardTypeStep(VirtualCardType.PREMIUM), chooseAmountStep =  ChooseAmountAndCryptoStep(isPremium = true, isEnabled = true, documentType = "Passport"), items = listOf())
        ChooseAmountAndCryptoStepContent(state, ::ignoreChooseAmountEvent)
    }

    @Composable
    private fun invokeChooseAmountPremiumPreviewAlt() {
        // This builds the same state as the first preview. Only the event handler reference passed
        // to the content differs.
        val state: State = State(virtualCardTypeStep = VirtualCardTypeStep(VirtualCardType.PREMIUM), chooseAmountStep =  ChooseAmountAndCryptoStep(isPremium = true, isEnabled = true, documentType = "Passport"), items = listOf())
        ChooseAmountAndCryptoStepContent(state, ::ignoreChooseAmountAltEvent)
    }
    /**
     * The handler accepts any event and does nothing, so interactions in the preview leave the
     * fixed state unchanged.
     */
    private fun ignoreChooseAmountEvent(event: CreateVirtualCardContract.Event) {
        // Events are ignored in the preview
    }

    private fun ignoreChooseAmountAltEvent(event: CreateVirtualCardContract.Event) {
        // Events are ignored in the preview
    }
    @Composable
    private fun RowScope.invokePickerPlaceholderDefault(): Unit {
        // The text is resolved from R.string.all in the current composition.
        PickerPlaceholderText(text = stringResource(R.string.all))
    }

    @Composable
    private fun RowScope.invokePickerPlaceholderCopy(): Unit {
        PickerPlaceholderText(text = stringResource(R.string.all))
    }


    /**
     * The hint is drawn at 16 sp.
     */
    @Composable
    private fun invokeBvnNumberHintText(): Unit {
        // copy replaces whatever alpha Black_op87 carries with 0.5 rather than multiplying it, so
        // the hint is always drawn at half opacity.
        M3Text(text = stringResource(R.string.bvn_number_hint), color = Black_op87.copy(alpha = 0.5f), fontSize = 16.sp, fontWeight = s_2.A)
    }
}
