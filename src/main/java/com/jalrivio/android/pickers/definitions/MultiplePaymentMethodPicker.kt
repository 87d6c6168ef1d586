/*
 * Shows a payment-method picker that edits the listings filters. It reuses the ListingsViewModel
 * instance held by the hosting activity under a fixed key, so selections made here change the same
 * state the listings screen reads. That state feeds PaymentMethodsPickerContent, and its events go
 * back to the model.
 */
package com.jalrivio.android.pickers.definitions

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PaymentMethodsPickerContent
import com.jalrivio.shared.features.listings.ui.listings.ListingsContract
import com.jalrivio.shared.features.listings.ui.listings.ListingsFiltersState
import com.jalrivio.shared.features.listings.ui.listings.ListingsViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The cast throws if there is no current activity or if it is not a ComponentActivity. The fresh
 * ListingsFiltersState only matters when no model exists yet under that key in the activity's
 * store.
 */
@Composable
fun MultiplePaymentMethodPicker(
    // Shares the activity-scoped listings view model
    model: ListingsViewModel = koinViewModel(
        viewModelStoreOwner = LocalActivity.current as ComponentActivity,
        key = "ListingsViewModel",
        parameters = {
            parametersOf(ListingsFiltersState())
        }
    )
) {
    // This is the full listings state, not a picker-specific one, so the content reads the
    // payment-method selection from it.
    val state: ListingsContract.State by model.startCollecting()

    JalriVioTheme {
        PaymentMethodsPickerContent(
            state = state,
            title = stringResource(id = R.string.select_payment_method),
            text = stringResource(id = R.string.search_300_payment_methods),
            onEvent = model::onEvent
        ) { method, selected, onSelected ->
            renderMultiplePaymentMethodItem(method, selected, onSelected)
        }
    }
}
