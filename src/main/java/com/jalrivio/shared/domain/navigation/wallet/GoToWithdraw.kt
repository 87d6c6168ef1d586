/*
 * Navigation command that carries the single Balance that the withdrawal screen is opened for.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.wallet.Balance

data class GoToWithdraw(
    val balance: Balance,
) : NavigationCommand
