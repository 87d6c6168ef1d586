/*
 * Provides two Compose tooling previews of the load/unload-money screen body,
 * VirtualCardLoadUnloadMoneyContent. Each preview calls the stateless content composable directly
 * with a default VirtualCardLoadUnloadMoneyContract.State and an onEvent lambda that discards
 * events. No view model is resolved through Koin and no navigation arguments are built. Inside
 * PreviewTheme the screen is drawn only from the contract's default values. The two previews
 * differ only in the uiMode set on their @Preview annotation.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.composables.animation.SlideAnimated
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.status.StepProgressIndicator
import com.jalrivio.android.design.theme.Alabaster_Black
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.DeYork_ProgressGreen
import com.jalrivio.android.design.theme.Mercury_BlackCyprus
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.PrevButton
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadChooseAmountAndCryptoStep
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps.LoadUnloadFeesStep
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.wallet.GoToLoadUnloadMoneyVirtualCardArgument
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.LoadUnloadState
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * No uiMode is given here, so this preview uses the tooling's default configuration.
 */
@Preview
@Composable
private fun VirtualCardLoadUnloadMoneyContentPreview() {
    // Both previews make the same PreviewTheme call, so the theme setup is shared between the day
    // and night renders.
    PreviewTheme {
        // State and onEvent are passed straight in, which keeps this preview independent of
        // VirtualCardLoadUnloadMoneyViewModel. Because events are discarded, any interaction
        // leaves the default State in place.
        VirtualCardLoadUnloadMoneyContent(
            state = VirtualCardLoadUnloadMoneyContract.State(),
            onEvent = {},
        )
    }
}

/**
 * UI_MODE_NIGHT_YES makes the tooling render with a night Configuration. Resources and theme
 * lookups that read the system night flag then pick their night variants.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun VirtualCardLoadUnloadMoneyContentPreviewDark() {
    PreviewTheme {
        // This call uses the same default State and no-op handler as the light preview, so any
        // visual difference comes only from the night configuration.
        VirtualCardLoadUnloadMoneyContent(
            state = VirtualCardLoadUnloadMoneyContract.State(),
            onEvent = {},
        )
    }
}
