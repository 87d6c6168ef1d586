/*
 * Draws the multiple payment method picker for a back-stack entry without reading any route
 * arguments.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun NavBackStackEntry.renderMultiplePaymentMethodPickerRoute() {
    MultiplePaymentMethodPicker()
}
