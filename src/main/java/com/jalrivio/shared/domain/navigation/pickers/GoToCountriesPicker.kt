/*
 * Navigation command that carries a countries picker argument.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToCountriesPicker(val argument: CountriesPickerArgument) : NavigationCommand {
    /**
     * Only delegates to the NavigationCommand default log message.
     */
    override fun logMessage(): String {
        return super.logMessage()
    }
}
