/*
 * Navigation command that carries one VaspProviderPickerArgument; as a data class, its equality
 * compares that argument.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToVaspProviderPicker(
    val argument: VaspProviderPickerArgument
) : NavigationCommand
