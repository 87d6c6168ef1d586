package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import app.navigation.CoroutineScopeHolder

/**
 * Reads no route arguments, unlike the other picker routes here.
 */
@Composable
fun CoroutineScopeHolder.renderMultiplePaymentMethodPickerRoute() {
    MultiplePaymentMethodPicker()
}
