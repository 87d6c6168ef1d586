/*
 * Renders the currency picker sheet. A view model is resolved through Koin with the given
 * currency, and its collected state is drawn by PickerContent inside the app theme, with a
 * localized title and search hint. User events go back to the model, and each row is drawn by
 * renderCurrencyItem.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PickerContent
import com.jalrivio.shared.domain.payments.Currency
import com.jalrivio.shared.features.pickers.definitions.CurrencyPickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.ui.res.stringResource

@Composable
fun CurrencyPicker(
    currency: Currency?,
    model: CurrencyPickerViewModel = koinViewModel {
        // currency only reaches the model through this default. A caller that passes its own model
        // makes the currency parameter unused.
        parametersOf(currency)
    },
) {
    val pickerState = model.startCollecting()

    JalriVioTheme {
        PickerContent(
            state = pickerState.value,
            title = stringResource(R.string.select_currency),
            searchHint = stringResource(R.string.search_currency),
            onEvent = model::onEvent,
        ) { item, selected, onSelected ->
            renderCurrencyItem(item, selected, onSelected)
        }
    }
}
