/*
 * Shows a bottom-sheet picker for choosing a trade state. It resolves a view model seeded with the
 * current state, collects its UI state, and passes it to the shared picker layout. Events go back
 * through onEvent, and each row is drawn by renderTradeStateItem.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PickerContent
import com.jalrivio.shared.domain.payments.TradeState
import com.jalrivio.shared.features.pickers.definitions.TradeStatePickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default model is resolved through Koin with the current state, possibly null, as its
 * parameter; tests or callers may inject another.
 */
@Composable
fun TradeStatePicker(
    state: TradeState?,
    model: TradeStatePickerViewModel = koinViewModel(
        parameters = { parametersOf(state) }
    )
) {

    // Reading value inside the theme block makes the picker redraw whenever the collected state
    // changes.
    val uiState = model.startCollecting()

    JalriVioTheme {
        PickerContent(
            state = uiState.value,
            title = stringResource(id = R.string.filter_trades_label),
            searchHint = stringResource(id = R.string.search_cryptocurrency),
            onEvent = model::onEvent,
        ) { item, selected, onSelected ->
            renderTradeStateItem(item, selected, onSelected)
        }
    }
}
