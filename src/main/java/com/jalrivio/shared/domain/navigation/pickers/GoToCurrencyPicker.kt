/*
 * Navigation command that opens the currency picker with a CurrencyPickerArgument.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToCurrencyPicker(val argument: CurrencyPickerArgument) : NavigationCommand
