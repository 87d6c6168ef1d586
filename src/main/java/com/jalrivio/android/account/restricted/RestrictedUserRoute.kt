/*
 * Connects GoToRestricted navigation commands to the restricted-user destination. The companion
 * supplies the route string and registers the destination in the navigation graph. navigate moves
 * to that route with clearBackStack applied, unless the destination is already active.
 */
package com.jalrivio.android.account.restricted

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.clearBackStack
import com.jalrivio.android.navigation.isActive
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToRestricted

class RestrictedUserRoute : Route {

  companion object : RouteDirection {
    override val directionRoute: String = "btv-internal://jalrivio.com/user-restricted"

    override fun direction(navGraphBuilder: NavGraphBuilder) {
      navGraphBuilder.composable(
        route = directionRoute,
        content = ComposableSingletonsRestrictedUserRoute.restrictedUserContent,
      )
    }
  }

  /**
   * Only the command's type is checked; navigate never reads the command's contents.
   */
  override fun canRoute(navigationCommand: NavigationCommand): Boolean {
    return navigationCommand is GoToRestricted
  }

  override fun navigate(
    navController: NavController,
    navigationCommand: NavigationCommand
  ) {
    // Returning early stops repeated GoToRestricted commands from navigating again while isActive
    // reports this route as active.
    val alreadyIsRestricted = navController.isActive(Companion)
    if (alreadyIsRestricted) return

    navController.navigate(directionRoute) {
      clearBackStack(navController)
    }
  }

  override fun track(): TrackableScreen {
    return toTrackableScreen()
  }
}
