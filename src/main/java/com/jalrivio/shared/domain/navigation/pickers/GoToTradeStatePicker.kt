/*
 * Navigation command that carries one TradeStatePickerArgument; as a data class, its equality
 * compares that argument.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToTradeStatePicker(
    val argument: TradeStatePickerArgument
) : NavigationCommand
