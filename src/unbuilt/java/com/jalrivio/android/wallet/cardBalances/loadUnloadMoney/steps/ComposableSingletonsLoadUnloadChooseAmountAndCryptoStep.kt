/*
 * Holds composable lambdas for the amount-and-crypto step. Two are picker contents that show the
 * localized "all" text, and two are previews that render LoadUnloadChooseAmountAndCryptoStep. Each
 * preview builds a State from the preview card balance with an empty crypto balance list and
 * passes a no-op callback, so the step draws without any live data.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.buttons.PickerPlaceholderText
import com.jalrivio.shared.features.wallet.previews.WalletPreviews
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract

// Picker content showing the "all" placeholder.
val allPickerPlaceholder: @Composable (RowScope.() -> Unit) = {
    PickerPlaceholderText(stringResource(R.string.all))
}

/**
 * Same content as allPickerPlaceholder; the RowScope receiver means it can only be invoked inside
 * a row-like layout scope.
 */
val allPickerPlaceholderAlt: @Composable (RowScope.() -> Unit) = {
    PickerPlaceholderText(stringResource(R.string.all))
}

// Preview content for the amount and crypto step.
val amountStepPreview: @Composable () -> Unit = {
    LoadUnloadChooseAmountAndCryptoStep(
        VirtualCardLoadUnloadMoneyContract.State(
            cardBalance = WalletPreviews.cardBalance(),
            cryptoBalances = emptyList(),
        ),
        {},
    )
}

/**
 * Identical to amountStepPreview; the empty cryptoBalances list shows the step with no crypto to
 * pick from.
 */
val amountStepPreviewAlt: @Composable () -> Unit = {
    LoadUnloadChooseAmountAndCryptoStep(
        VirtualCardLoadUnloadMoneyContract.State(
            cardBalance = WalletPreviews.cardBalance(),
            cryptoBalances = emptyList(),
        ),
        {},
    )
}
