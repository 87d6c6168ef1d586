/*
 * Navigation command carrying a countries picker argument, as a type distinct from
 * GoToCountriesPicker.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToCountriesPickerResult(val argument: CountriesPickerArgument) : NavigationCommand {
    /**
     * Returns the NavigationCommand default unchanged.
     */
    override fun logMessage(): String {
        return super.logMessage()
    }
}
