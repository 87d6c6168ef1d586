/*
 * Declares two private design-time previews of SwapContent for the Compose preview tool. The tool
 * finds them through their annotations, since no other code can call a private function from
 * outside this file. The light preview takes its data from previewEmptySwapScreen() and the night
 * one from previewFinalizedSwap(), so the two renders differ in both data and theme. Each wraps
 * its content in PreviewTheme, passes balance = null and an empty event lambda, and so drops any
 * event the screen raises.
 */
package com.jalrivio.android.trade

import android.content.res.Configuration
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.DisplaySuccessM3
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Gray_BlackCyprus
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.trade.composables.confirmSwap.ConfirmSwapDialog
import com.jalrivio.android.trade.composables.swapActivity.SwapTransactionItem
import com.jalrivio.android.trade.composables.swapForm.SwapForm
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.wallet.Balance
import com.jalrivio.shared.features.swap.ui.SwapContract
import com.jalrivio.shared.features.swap.ui.SwapState
import com.jalrivio.shared.features.swap.ui.SwapViewModel
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** Preview - empty swap screen */
@Preview
@Composable
private fun SwapScreenPreview() {
    // The state comes from previewEmptySwapScreen(), so an edit to that builder changes what this
    // preview draws.
    PreviewTheme {
        // Events are ignored, and the null balance keeps swapping disabled.
        SwapContent(state = previewEmptySwapScreen(), balance = null) {

        }
    }
}
/**
 * Sets night uiMode. Unlike the light preview, this one also switches the data to
 * previewFinalizedSwap(), so the light and night renders are not the same screen in two themes.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SwapScreenPreviewDark() {
    PreviewTheme {
        // This uses the same null balance and the same empty event lambda as the light preview, so
        // only the state and the uiMode separate the two.
        SwapContent(state = previewFinalizedSwap(),
            balance = null) {

        }
    }
}
