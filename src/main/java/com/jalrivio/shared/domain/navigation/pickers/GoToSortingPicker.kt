/*
 * Navigation command carrying a SortingPickerArgument; its logMessage override only calls the
 * interface default.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToSortingPicker(
    val argument: SortingPickerArgument
) : NavigationCommand {
    override fun logMessage(): String  = super.logMessage()
}
