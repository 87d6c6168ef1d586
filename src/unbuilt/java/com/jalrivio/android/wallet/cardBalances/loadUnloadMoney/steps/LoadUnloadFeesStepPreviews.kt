/*
 * Previews the fees step of the load/unload-money flow, LoadUnloadFeesStep, in day and night UI
 * modes. Instead of a default-constructed State, both previews read the prepared
 * WalletPreviews.loadUnloadMoneyState fixture, so the step is shown with that object's values.
 * Each passes an onEvent lambda that discards events.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Gray
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.shared.features.wallet.previews.WalletPreviews
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract.Event
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract.State

@Composable
@Preview
private fun LoadUnloadFeesStepPreview() {
    // The step is wrapped in PreviewTheme, as in the other previews of this flow.
    PreviewTheme {
        // Any event the step raises is dropped, so the fixture state alone drives this render.
        LoadUnloadFeesStep(
            state = WalletPreviews.loadUnloadMoneyState,
            onEvent = {}
        )
    }
}

/**
 * Same state as the light preview. Only uiMode differs, so the Black_White and Gray text can be
 * checked under the night configuration.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun LoadUnloadFeesStepPreviewDark() {
    PreviewTheme {
        LoadUnloadFeesStep(
            state = WalletPreviews.loadUnloadMoneyState,
            onEvent = {}
        )
    }
}
