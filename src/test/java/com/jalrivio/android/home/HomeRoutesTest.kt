/*
 * Builds bare NavHostControllers with only a ComposeNavigator and hand-made graphs, then navigates
 * to each HomeDestination's route twice: in a graph holding only HomeRoute, to check the
 * destination comes back as that route's argument, and in a graph of the six tab routes, to check
 * the same route string lands on the matching tab.
 */
package com.jalrivio.android.home

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.android.account.settings.AccountRoute
import com.jalrivio.android.listings.listings.ListingsRoute
import com.jalrivio.android.listings.offers.OffersRoute
import com.jalrivio.android.swap.SwapRoute
import com.jalrivio.android.trade.trades.TradesRoute
import com.jalrivio.android.wallet.balances.BalancesRoute
import com.jalrivio.shared.domain.listings.ListingType
import com.jalrivio.shared.domain.navigation.home.HomeDestination
import com.jalrivio.shared.domain.trades.TradesGroup
import com.jalrivio.shared.domain.trades.TradesInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeRoutesTest {

    /**
     * Each destination paired with the tab route it must open; the six entries match the six tab
     * routes registered below.
     */
    private val destinations = mapOf(
        HomeDestination.Listings(ListingType.SELL) to ListingsRoute.directionRoute,
        HomeDestination.Wallet(null) to BalancesRoute.directionRoute,
        HomeDestination.Offers to OffersRoute.directionRoute,
        HomeDestination.Trades(TradesInput()) to TradesRoute.directionRoute,
        HomeDestination.Account to AccountRoute.directionRoute,
        HomeDestination.Swap to SwapRoute.directionRoute,
    )

    /**
     * There is no NavHost here, so the Compose navigator is added by hand for composable
     * destinations to be accepted.
     */
    private fun navController() = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
    }

    @Test
    fun everyHomeDestinationOpensTheHomeScreenWithItselfAndThenItsTab() {
        val host = navController().apply {
            graph = createGraph(startDestination = HomeRoute.directionRoute) { HomeRoute.direction(this) }
        }
        val tabs = navController().apply {
            // Listings is the start, so the graph is valid before any navigation.
            graph = createGraph(startDestination = ListingsRoute.directionRoute) {
                ListingsRoute.direction(this)
                BalancesRoute.direction(this)
                OffersRoute.direction(this)
                TradesRoute.direction(this)
                AccountRoute.direction(this)
                SwapRoute.direction(this)
            }
        }
        // The same route string goes to both controllers; a destination passes only if both
        // assertions hold.
        destinations.forEach { (destination, tabRoute) ->
            host.navigate(destination.toRoute())
            // The destination is read back from the back stack entry's arguments and compared by
            // equality.
            assertEquals(destination, HomeRoute.argument(host.currentBackStackEntry?.arguments))

            tabs.navigate(destination.toRoute())
            assertEquals(tabRoute, tabs.currentDestination?.route)
        }
    }

    @Test
    fun tradesDestinationKeepsItsInputOnTheHomeRoute() {
        val host = navController().apply {
            graph = createGraph(startDestination = HomeRoute.directionRoute) { HomeRoute.direction(this) }
        }
        // An explicit FINALIZED group, so equality shows the trades input survives being put into
        // the route and read back.
        val destination = HomeDestination.Trades(TradesInput(TradesGroup.FINALIZED))
        host.navigate(destination.toRoute())
        assertEquals(destination, HomeRoute.argument(host.currentBackStackEntry?.arguments))
    }
}
