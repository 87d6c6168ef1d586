/*
 * Navigation command wrapping one GoToVirtualCardSettingsArgument, compared by value as a data
 * class.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToVirtualCardSettings(
    val argument: GoToVirtualCardSettingsArgument
) : NavigationCommand {
}
