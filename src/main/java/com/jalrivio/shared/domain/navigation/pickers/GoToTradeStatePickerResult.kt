/*
 * Navigation command that carries a TradeStatePickerArgument, the same argument type that
 * GoToTradeStatePicker carries.
 */
package com.jalrivio.shared.domain.navigation.pickers

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToTradeStatePickerResult(
    val argument: TradeStatePickerArgument
) : NavigationCommand
