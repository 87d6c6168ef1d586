/*
 * Navigation command that hands an already built Withdrawal to the withdrawal confirmation step.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.wallet.Withdrawal

data class GoToWithdrawConfirmation(
    val withdrawal: Withdrawal,
) : NavigationCommand
