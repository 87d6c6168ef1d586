package com.jalrivio.android.pickers.definitions

import androidx.compose.runtime.Composable
import app.navigation.CoroutineScopeHolder

/**
 * Passes the payment method held in this entry's route arguments.
 */
@Composable
fun CoroutineScopeHolder.renderPaymentMethodPickerRoute() {
    with (this.backStackEntry) {
        PaymentMethodPicker(PaymentMethodPickerRoute.argument(arguments).paymentMethod)
    }
}
