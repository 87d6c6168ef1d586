/*
 * Navigation command carrying one Balance, with value equality from being a data class.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.wallet.Balance

data class GoToSwap(
    val balance: Balance,
) : NavigationCommand
