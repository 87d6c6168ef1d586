/*
 * Registers the wallet destinations on a navigation graph builder and lists the wallet's Route
 * instances. The list holds one more route than the builder registers, because BalancesRoute
 * appears only in the list.
 */
package com.jalrivio.android.wallet

import androidx.navigation.NavGraphBuilder
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.swap.SwapRoute
import com.jalrivio.android.wallet.balances.BalancesRoute
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.CreateVirtualCardRoute
import com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyRoute
import com.jalrivio.android.wallet.cardBalances.settings.VirtualCardSettingsRoute
import com.jalrivio.android.wallet.deposit.DepositRoute
import com.jalrivio.android.wallet.transaction.TransactionStatusPageRoute
import com.jalrivio.android.wallet.withdraw.WithdrawRoute
import com.jalrivio.android.wallet.withdraw.confirmation.WithdrawConfirmationRoute

/**
 * Each call hands this builder to a route companion's direction, which adds that route's
 * composable destination to the graph.
 */
fun NavGraphBuilder.walletGraph() {
    DepositRoute.direction(this)
    TransactionStatusPageRoute.direction(this)
    WithdrawRoute.direction(this)
    WithdrawConfirmationRoute.direction(this)
    SwapRoute.direction(this)
    VirtualCardSettingsRoute.direction(this)
    CreateVirtualCardRoute.direction(this)
    VirtualCardLoadUnloadMoneyRoute.direction(this)
}

/**
 * Holds one instance per route, and each instance answers tracking and navigation-command queries
 * through the Route interface.
 */
val walletRoutes: List<Route> = listOf(
    BalancesRoute(),
    DepositRoute(),
    TransactionStatusPageRoute(),
    WithdrawRoute(),
    WithdrawConfirmationRoute(),
    SwapRoute(),
    VirtualCardSettingsRoute(),
    CreateVirtualCardRoute(),
    VirtualCardLoadUnloadMoneyRoute(),
)
