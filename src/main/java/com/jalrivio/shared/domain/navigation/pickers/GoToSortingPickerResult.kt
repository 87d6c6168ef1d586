/*
 * Result command wrapping a SortingPickerArgument; two results are equal when their arguments are
 * equal.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToSortingPickerResult(
    val argument: SortingPickerArgument
) : NavigationCommand {
    override fun logMessage(): String  = super.logMessage()
}
