/*
 * Navigation command that carries a VaspProviderPickerArgument, exposed under a longer property
 * name than GoToVaspProviderPicker uses.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToVaspProviderPickerResult(
    val vaspProviderPickerArgument: VaspProviderPickerArgument
) : NavigationCommand
