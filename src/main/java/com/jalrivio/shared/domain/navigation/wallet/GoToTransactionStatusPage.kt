/*
 * Navigation command wrapping one TransactionStatusBundle; two commands are equal exactly when
 * their bundles are equal.
 */
package com.jalrivio.shared.domain.navigation.wallet

import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.wallet.TransactionStatusBundle

data class GoToTransactionStatusPage(
    val transactionStatusBundle: TransactionStatusBundle
) : NavigationCommand {
}
