/*
 * Result command reusing the picker's argument type, so the same payment method list shape travels
 * back.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToMultiplePaymentMethodsResult(
    val argument: GoToMultiplePaymentMethodsArgument
) : NavigationCommand {
    override fun logMessage(): String  = super.logMessage()
}
