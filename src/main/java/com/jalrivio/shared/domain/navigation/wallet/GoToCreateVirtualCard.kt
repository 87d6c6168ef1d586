/*
 * Command that starts virtual card creation, with the balances carried in its argument.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand

data class GoToCreateVirtualCard(
    val argument: GoToCreateVirtualCardArgument
) : NavigationCommand
