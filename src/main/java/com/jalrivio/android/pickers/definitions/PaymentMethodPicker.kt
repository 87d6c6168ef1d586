/*
 * Shows a bottom-sheet picker for choosing a payment method. It resolves a view model seeded with
 * the current selection, collects its state, and hands that state to the shared picker layout.
 * User events go back to the view model through onEvent, and each row is drawn by
 * renderPaymentMethodItem.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.android.pickers.PickerContent
import com.jalrivio.shared.domain.payments.PaymentMethod
import com.jalrivio.shared.features.pickers.definitions.PaymentMethodPickerViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default model is resolved through Koin with the current method as its parameter, so a null
 * method reaches the view model as a null parameter; callers can pass their own model instead.
 */
@Composable
fun PaymentMethodPicker(
    method: PaymentMethod?,
    model: PaymentMethodPickerViewModel = koinViewModel(
        parameters = { parametersOf(method) }
    )
) {

    // The collected state is read through value inside the theme block, so a new picker state
    // redraws the content.
    val uiState = model.startCollecting()

    JalriVioTheme {
        PickerContent(
            state = uiState.value,
            title = stringResource(id = R.string.select_payment_method),
            searchHint = stringResource(id = R.string.search_payment_method),
            onEvent = model::onEvent,
        ) { item, selected, onSelected ->
            renderPaymentMethodItem(item, selected, onSelected)
        }
    }
}
