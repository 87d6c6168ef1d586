/*
 * Navigation destination body that reads the route argument from the back-stack entry's arguments
 * and shows the load/unload money screen for that entry.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val virtualCardLoadUnloadMoneyDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    VirtualCardLoadUnloadMoneyScreen(
        it,
        VirtualCardLoadUnloadMoneyRoute.argument(it.arguments)
    )
}
