/*
 * Navigation command for the currency picker result, carrying a CurrencyPickerArgument.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToCurrencyPickerResult(val argument: CurrencyPickerArgument) : NavigationCommand
