/*
 * Draws the payment method picker for a back-stack entry, passing it the paymentMethod decoded
 * from its route arguments.
 */
package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun NavBackStackEntry.renderPaymentMethodPickerRoute() {
    with (this) {
        PaymentMethodPicker(PaymentMethodPickerRoute.argument(arguments).paymentMethod)
    }
}
