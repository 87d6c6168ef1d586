/*
 * Result command returning an OffersStatePickerArgument; data class equality compares only that
 * argument.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToOffersStatePickerResult(
    val argument: OffersStatePickerArgument
) : NavigationCommand {
    override fun logMessage(): String  = super.logMessage()
}
