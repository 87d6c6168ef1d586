/*
 * Command that opens loading or unloading money on a virtual card, with its argument.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToLoadUnloadMoneyVirtualCard(
    val argument: GoToLoadUnloadMoneyVirtualCardArgument
) : NavigationCommand
