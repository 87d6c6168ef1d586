/*
 * Shows a filterable, paged list of trades and turns every user action into a TradesContract
 * event. TradesScreen registers four observers on the navigation entry's saved state. Each one
 * decodes a picker's JSON result into a selection event for the view model. TradesScreen then
 * collects the view model's state and passes it, along with viewModel::onEvent, to TradesContent.
 * TradesContent lays out the filter bar, snackbar and swipe-to-refresh around three overlapping
 * views picked from the state (a spinner, an empty message, or the Trades list), and Trades keeps
 * one scroll position per trades group while requesting further pages through its list state.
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

@Composable
internal fun TradesContent(
    state: TradesContract.State,
    onEvent: (TradesContract.Event) -> Unit,
) {
    // Remembered so the same host survives recomposition, because both the paging error display
    // below and the snackbar host in the Scaffold must share one instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // The refresh indicator follows state.isRefreshing() on every recomposition, so the spinner
    // stops only when the state says refreshing is over.
    val swipeRefreshState = rememberSwipeRefreshState(state.isRefreshing())

    // Keyed on Unit, so it runs once each time TradesContent enters composition and reads
    // isFirstTime from the state captured at that moment. If the content leaves and re-enters
    // composition, the check runs again.
    LaunchedEffect(Unit) {
        if (state.isFirstTime) {
            onEvent(TradesContract.Event.FirstTimeLoad)
        }
    }

    // Copied to a local so the `is` check below can smart-cast it to Error. A property read
    // through another class's instance cannot be smart-cast.
    val nextPagingResult = state.nextPagingResult
    if (nextPagingResult is TradesPagingResult.Error) {
        // The retry label is the action text of the snackbar, and tapping it sends OnRefresh
        // through the snackbar host below.
        DisplayErrorM3(nextPagingResult.error, snackbarHostState, stringResource(R.string.retry))
    }

    // TradesFilterBar receives its callbacks positionally. Many of them share a type, so
    // reordering these lambdas would still compile but would wire events to the wrong controls.
    Scaffold(
        topBar = {
            TradesFilterBar(
                Modifier,
                state,
                { onEvent(TradesContract.Event.OnSearchTermTyped(it)) },
                { onEvent(TradesContract.Event.OnSearchTermSubmitted) },
                { onEvent(TradesContract.Event.OnExpandToggled) },
                { isSelected ->
                    if (isSelected) {
                        // A tap on an already selected chip clears that filter by sending null. A
                        // tap on an unselected chip opens the picker, and the picker's choice
                        // comes back through the matching saved-state observer in TradesScreen.
                        // The payment method, currency and trade state chips follow the same rule.
                        onEvent(TradesContract.Event.OnCryptoSelected(null))
                    } else {
                        onEvent(TradesContract.Event.OnCryptoPickerClicked)
                    }
                },
                { isSelected ->
                    if (isSelected) {
                        onEvent(TradesContract.Event.OnPaymentMethodSelected(null))
                    } else {
                        onEvent(TradesContract.Event.OnPaymentMethodPickerClicked)
                    }
                },
                { onEvent(TradesContract.Event.OnTradeStateSelected(it)) },
                { onEvent(TradesContract.Event.OnSharedFileCanceled) },
                { isSelected ->
                    if (isSelected) {
                        onEvent(TradesContract.Event.OnFilterCurrencySelected(null))
                    } else {
                        onEvent(TradesContract.Event.OnFilterCurrencyClicked)
                    }
                },
                { isSelected ->
                    if (isSelected) {
                        onEvent(TradesContract.Event.OnFilterTradeStateSelected(null))
                    } else {
                        onEvent(TradesContract.Event.OnFilterTradeStateClicked)
                    }
                },
            )
        },
        snackbarHost = {
            BtvSnackBarHostM3(Modifier, snackbarHostState) {
                // The snackbar action retries with a full refresh rather than only the failed
                // page.
                onEvent(TradesContract.Event.OnRefresh)
            }
        },
        containerColor = Gray_BlackCyprus,
    ) { padding ->
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { onEvent(TradesContract.Event.OnRefresh) },
            indicatorPadding = padding,
            indicator = { refreshState, refreshTrigger ->
                SwipeRefreshIndicator(state = refreshState, refreshTriggerDistance = refreshTrigger)
            },
        ) {
            // The Scaffold padding is applied inside SwipeRefresh so the content clears the top
            // bar. The indicator gets the same padding, so the pull spinner also appears below the
            // bar.
            Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                FadeVisibility(Modifier.align(Alignment.Center), state.isLoading()) {
                    ActivityIndicator(Modifier)
                }
                FadeVisibility(Modifier.align(Alignment.Center), state.isEmpty()) {
                    // The subtitle uses the selected trades group name, lowercased with
                    // Locale.ROOT so the result does not depend on the device locale's casing
                    // rules.
                    EmptyContent(
                        Modifier,
                        painterResource(R.drawable.ic_no_trades),
                        stringResource(R.string.no_trades_found),
                        stringResource(
                            R.string.no_trades_found_subtitle,
                            state.filterState.tradesGroup.asString().lowercase(Locale.ROOT),
                        ),
                    )
                }
                // The list is the complement of the two overlays above, so it is hidden whenever
                // the state reports loading or empty.
                FadeVisibility(Modifier, !state.isLoading() && !state.isEmpty()) {
                    Trades(
                        state = state,
                        onEvent = onEvent,
                        onTradeClicked = { onEvent(TradesContract.Event.OnTradeClicked(it)) },
                        onNextPage = { onEvent(TradesContract.Event.OnNextPageRequested) },
                    )
                }
            }
        }
    }
}

@Composable
private fun Trades(
    state: TradesContract.State,
    onEvent: (TradesContract.Event) -> Unit,
    onTradeClicked: (Trade) -> Unit,
    onNextPage: () -> Unit,
) {
    // Keyed on tradesGroup, so switching group discards the old position and starts a fresh
    // LazyListState at index 0, offset 0. Within one group, the Saver restores the position after
    // configuration changes. withPaging receives onNextPage as the callback that asks the view
    // model for more trades.
    val listState = rememberSaveable(state.filterState.tradesGroup, saver = LazyListState.Saver) {
        LazyListState(0, 0)
    }.withPaging { onNextPage() }

    val nextPageLoading = state.isNextPageLoading()
    // Converted once to pixels because animateScrollBy takes a pixel distance, not dp.
    val offset = 52.dp.asPixels()
    // Scroll a bit so the next-page loader at the bottom becomes visible
    LaunchedEffect(nextPageLoading) {
        if (nextPageLoading) {
            // Runs only when nextPageLoading changes to true; the change back to false does
            // nothing. It scrolls 52dp with a spring so the footer spinner comes into view.
            listState.animateScrollBy(offset, spring())
        }
    }

    // Nothing is composed here while state.trades is empty, even when the active group is
    // selected.
    if (state.trades.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(16.dp),
        ) {
            // A single header slot with key 0 is always present. The ReadAllButton inside it can
            // appear and disappear without the list's item count changing, and animateItem
            // animates its placement.
            items(count = 1, key = { it }) {
                if (state.hasUnreadNotifications) {
                    ReadAllButton(
                        Modifier.padding(bottom = 8.dp).animateItem(),
                        { onEvent(TradesContract.Event.OnReadAllNotifications) },
                    )
                }
            }
            // The active group renders state.activeTrades; every other group renders state.trades.
            // Trade ids serve as keys, so rows keep their identity when pages are appended.
            if (state.isActiveTradesGroupSelected()) {
                itemsIndexed(state.activeTrades, key = { _, trade -> trade.id }) { index, trade ->
                    TradeItem(Modifier, trade) { onTradeClicked(trade) }
                    // A spacer goes only between rows. For example, three trades get spacers after
                    // indexes 0 and 1, but none after the last.
                    if (index != state.activeTrades.lastIndex) {
                        Spacer(Modifier.height(8.dp))
                    }
                }
            } else {
                itemsIndexed(state.trades, key = { _, trade -> trade.id }) { index, trade ->
                    TradeItem(Modifier, trade) { onTradeClicked(trade) }
                    if (index != state.trades.lastIndex) {
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
            // The footer slot always exists under the fixed key -1. It draws the 20dp spinner only
            // while the next page loads, and that spinner is what the scroll in the LaunchedEffect
            // above brings into view.
            item(key = -1) {
                if (state.isNextPageLoading()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        ActivityIndicator(Modifier.size(20.dp))
                    }
                }
            }
        }
    }
}

/**
 * Hosts the trades list for one navigation entry. By default, the view model comes from Koin and
 * is built with tradesInput.
 */
@Composable
fun TradesScreen(
    entry: NavBackStackEntry,
    tradesInput: TradesInput,
    viewModel: TradesViewModel = koinViewModel { parametersOf(tradesInput) },
) {
    // Picker results arrive as JSON in the entry's saved state and are cleared once handled
    val onCryptoResult: (CryptoPickerArgument) -> Unit = {
        viewModel.onEvent(TradesContract.Event.OnCryptoSelected(it.crypto))
    }
    val cryptoLifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the result key and the lifecycle owner, so the observer is removed
    // and re-added only when the owner changes or the screen leaves composition. LiveData delivers
    // values only while the owner is at least started, and it replays the latest value to a new
    // observer. Setting the key back to null after handling stops a result from being applied
    // twice, and the null check ignores that reset emission.
    DisposableEffect("result-handle-selected-crypto", cryptoLifecycleOwner) {
        val observer = Observer<String?> { value ->
            if (value != null) {
                onCryptoResult(Json.decodeFromString<CryptoPickerArgument>(value))
                entry.savedStateHandle.set<String?>("result-handle-selected-crypto", null)
            }
        }
        entry.savedStateHandle.getLiveData<String?>("result-handle-selected-crypto")
            .observe(cryptoLifecycleOwner, observer)
        onDispose {
            entry.savedStateHandle.getLiveData<String?>("result-handle-selected-crypto").removeObserver(observer)
        }
    }

    // Same pattern as the crypto result. A decoded payment method becomes OnPaymentMethodSelected,
    // and the key must match the one under which the result is set on this entry.
    val onPaymentMethodResult: (PaymentMethodPickerArgument) -> Unit = {
        viewModel.onEvent(TradesContract.Event.OnPaymentMethodSelected(it.paymentMethod))
    }
    val paymentMethodLifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect("result-handle-selected-payment-method", paymentMethodLifecycleOwner) {
        val observer = Observer<String?> { value ->
            if (value != null) {
                onPaymentMethodResult(Json.decodeFromString<PaymentMethodPickerArgument>(value))
                entry.savedStateHandle.set<String?>("result-handle-selected-payment-method", null)
            }
        }
        entry.savedStateHandle.getLiveData<String?>("result-handle-selected-payment-method")
            .observe(paymentMethodLifecycleOwner, observer)
        onDispose {
            entry.savedStateHandle.getLiveData<String?>("result-handle-selected-payment-method")
                .removeObserver(observer)
        }
    }

    // Same pattern for the currency filter, sent as OnFilterCurrencySelected.
    val onCurrencyResult: (CurrencyPickerArgument) -> Unit = {
        viewModel.onEvent(TradesContract.Event.OnFilterCurrencySelected(it.currency))
    }
    val currencyLifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect("result-handle-selected-currency", currencyLifecycleOwner) {
        val observer = Observer<String?> { value ->
            if (value != null) {
                onCurrencyResult(Json.decodeFromString<CurrencyPickerArgument>(value))
                entry.savedStateHandle.set<String?>("result-handle-selected-currency", null)
            }
        }
        entry.savedStateHandle.getLiveData<String?>("result-handle-selected-currency")
            .observe(currencyLifecycleOwner, observer)
        onDispose {
            entry.savedStateHandle.getLiveData<String?>("result-handle-selected-currency").removeObserver(observer)
        }
    }

    // Same pattern for the trade state filter, sent as OnFilterTradeStateSelected.
    val onTradeStateResult: (TradeStatePickerArgument) -> Unit = {
        viewModel.onEvent(TradesContract.Event.OnFilterTradeStateSelected(it.tradeState))
    }
    val tradeStateLifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect("result-handle-selected-trade-state", tradeStateLifecycleOwner) {
        val observer = Observer<String?> { value ->
            if (value != null) {
                onTradeStateResult(Json.decodeFromString<TradeStatePickerArgument>(value))
                entry.savedStateHandle.set<String?>("result-handle-selected-trade-state", null)
            }
        }
        entry.savedStateHandle.getLiveData<String?>("result-handle-selected-trade-state")
            .observe(tradeStateLifecycleOwner, observer)
        onDispose {
            entry.savedStateHandle.getLiveData<String?>("result-handle-selected-trade-state")
                .removeObserver(observer)
        }
    }

    JalriVioTheme {
        // State is collected inside the theme so all content, including the snackbar host, uses
        // JalriVioTheme.
        val state by viewModel.startCollecting()
        // viewModel::onEvent is the single sink for all events raised anywhere in the content.
        TradesContent(state, viewModel::onEvent)
    }
}
