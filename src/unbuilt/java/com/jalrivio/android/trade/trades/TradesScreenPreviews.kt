/*
 * Previews TradesContent with two inputs: the default TradesContract.State and a State whose
 * trades list is empty. Each input appears in two functions. TradesContent reports back through a
 * single onEvent sink, and every lambda here discards what it receives, so nothing the content
 * emits is answered. The state passed in is therefore the only state ever drawn.
 */
package com.jalrivio.android.trade.trades

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.BtvSnackBarHostM3
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.EmptyContent
import com.jalrivio.android.design.composables.ReadAllButton
import com.jalrivio.android.design.composables.animation.FadeVisibility
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.composables.withPaging
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.Gray_BlackCyprus
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.extensions.asPixels
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.navigation.pickers.CryptoPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.CurrencyPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.PaymentMethodPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.TradeStatePickerArgument
import com.jalrivio.shared.domain.trades.Trade
import com.jalrivio.shared.domain.trades.TradesInput
import com.jalrivio.shared.features.trade.ui.trades.TradesContract
import com.jalrivio.shared.features.trade.ui.trades.TradesPagingResult
import com.jalrivio.shared.features.trade.ui.trades.TradesViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import java.util.Locale
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Preview
@Composable
private fun TradesPreview() {
    PreviewTheme {
        // The default State supplies whatever trades TradesContract.State declares by default, so
        // changing those defaults changes this preview too. The empty onEvent makes the render a
        // fixed picture of that state.
        TradesContent(state = TradesContract.State(), onEvent = {})
    }
}

@Preview
@Composable
private fun TradesPreviewDark() {
    PreviewTheme {
        TradesContent(state = TradesContract.State(), onEvent = {})
    }
}

/**
 * Passing trades = emptyList() by name leaves every other State field at its default. This pair
 * therefore differs from TradesPreview only in the trade list, and shows how TradesContent handles
 * zero trades.
 */
@Preview
@Composable
private fun NoTradesPreview() {
    PreviewTheme {
        TradesContent(state = TradesContract.State(trades = emptyList()), onEvent = {})
    }
}

@Preview
@Composable
private fun NoTradesPreviewDark() {
    PreviewTheme {
        // The state is the same as in NoTradesPreview, an empty list with all other fields at
        // their defaults, so edits to one empty-list preview belong in both.
        TradesContent(state = TradesContract.State(trades = emptyList()), onEvent = {})
    }
}
