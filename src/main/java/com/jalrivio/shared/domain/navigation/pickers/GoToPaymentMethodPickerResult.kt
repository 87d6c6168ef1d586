/*
 * Result command sharing the picker's argument type, so the request and the result carry the same
 * kind of data.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToPaymentMethodPickerResult(
    val argument: PaymentMethodPickerArgument
) : NavigationCommand {
    override fun logMessage(): String  = super.logMessage()
}
