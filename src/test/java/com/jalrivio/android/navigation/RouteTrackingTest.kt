/*
 * Checks how a route becomes a trackable screen and how DestinationTracker reports destination
 * changes. toTrackableScreen keeps the full route and names the screen by its path, with scheme,
 * host and query removed. DestinationTracker is given the installed routes and a screen use case,
 * and it reports a screen only when a route's track returns one.
 */
package com.jalrivio.android.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.test.core.app.ApplicationProvider
import com.jalrivio.android.app.experiment.ExperimentalRoute
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.analytics.TrackerProperties
import com.jalrivio.shared.domain.navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteTrackingTest {

    /**
     * A minimal direction built from a route pattern alone, which is all toTrackableScreen needs.
     */
    private fun direction(route: String) = object : RouteDirection {
        override val directionRoute = route
        override fun direction(builder: NavGraphBuilder) = Unit
    }

    @Test
    fun theTrackingNameIsThePathAfterAnyOfTheRouteSchemesAndHosts() {
        assertEquals(
            TrackableScreen("experimental", "btv-internal://app.example/experimental"),
            ExperimentalRoute.toTrackableScreen()
        )
        assertEquals(
            "account-verified",
            direction("app-internal://wallet.example/account-verified?credentials={credentials}").toTrackableScreen().name
        )
        // A path of several segments keeps all of them, so home/swap stays whole, while the query
        // is dropped.
        assertEquals("home/swap", direction("btv-internal://jalrivio.com/home/swap?balance={balance}").toTrackableScreen().name)
        // Schemes and hosts differ between these cases, so the name must not depend on either.
        assertEquals("otp", direction("app-internal://connect.example/otp?credentials={credentials}").toTrackableScreen().name)
    }

    @Test
    fun aDestinationChangeReportsOnlyTheScreensOfTrackedRoutes() {
        val tracked = direction("btv-internal://app.example/trades")
        val routes = listOf(tracked, direction("btv-internal://app.example/silent")).map { direction ->
            object : Route {
                // canRoute is false because these routes serve only tracking here.
                override fun canRoute(navigationCommand: NavigationCommand) = false
                override fun navigate(navController: NavController, navigationCommand: NavigationCommand) = Unit
                // The identity comparison makes only the trades route trackable; the silent one
                // returns null.
                override fun track() = if (direction === tracked) direction.toTrackableScreen() else null
            }
        }
        val screens = mutableListOf<TrackableScreen>()
        // The fake tracker ignores everything but screens, which it records in order.
        val tracker = object : TrackerContract {
            override fun setup(properties: TrackerProperties) = Unit
            override fun setUserId(id: String) = Unit
            override fun removeUserId() = Unit
            override fun trackEvent(event: TrackedEvent) = Unit
            override fun trackScreen(screen: TrackableScreen) {
                screens += screen
            }
        }
        val destinationTracker = DestinationTracker(routes, TrackScreenUseCase(tracker))
        val controller = NavController(ApplicationProvider.getApplicationContext())
        // The listener is called directly with a destination whose route is set, instead of
        // navigating.
        fun arriveAt(route: String) = destinationTracker.onDestinationChanged(
            controller,
            NavDestination("test").apply { this.route = route },
            null
        )

        arriveAt("btv-internal://app.example/silent")
        arriveAt("btv-internal://app.example/trades")
        // No installed route has this pattern, so this arrival must report nothing.
        arriveAt("btv-internal://app.example/unknown")

        // Of the three arrivals, only the trades one is reported, with its name and full route.
        assertEquals(listOf(TrackableScreen("trades", "btv-internal://app.example/trades")), screens)
    }
}
