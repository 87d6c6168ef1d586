/*
 * Routes GoToRestorePasswordTrust commands to a fixed restore-password-trust destination that
 * takes no arguments. canRoute matches the command type. navigate pushes directionRoute unless
 * isRouteOnTop reports it is already showing. The companion registers the same route string with
 * the graph and binds it to restorePasswordTrustDestination, so navigation and registration always
 * use one string.
 */
package com.jalrivio.android.connect.restorePasswordTrust

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.extensions.isRouteOnTop
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToRestorePasswordTrust

public class RestorePasswordTrustRoute : Route {
  override public fun canRoute(navigationCommand: NavigationCommand): Boolean =
      navigationCommand is GoToRestorePasswordTrust

  override public fun navigate(navController: NavController, navigationCommand: NavigationCommand):
      Unit {
    // The command's contents are never read here, since the route needs no argument.
    if (navController.isRouteOnTop(RestorePasswordTrustRoute.directionRoute)) return
    navController.navigate(RestorePasswordTrustRoute.directionRoute)
  }

  override public fun track(): TrackableScreen? = RestorePasswordTrustRoute.toTrackableScreen()

  public companion object : RouteDirection {
    // Unlike the restore route, this one has no query placeholder.
    override val directionRoute: String = "app-internal://app.example/restore-password-trust"

    override public fun direction(navGraphBuilder: NavGraphBuilder): Unit {
      navGraphBuilder.composable(
          directionRoute,
          content = restorePasswordTrustDestination)
    }
  }
}
