/*
 * Turns a GoToRestorePassword command into a restore-password destination that carries the
 * command's token as the hash query argument. canRoute picks out the command. navigate builds the
 * concrete route and returns early when that route is already on top. The companion registers the
 * placeholder route with the graph and reads the hash back out of the bundle for
 * restorePasswordDestination.
 */
package com.jalrivio.android.connect.restore

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.extensions.isRouteOnTop
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToRestorePassword

public class RestoreRoute : Route {
  override public fun canRoute(navigationCommand: NavigationCommand): Boolean =
      navigationCommand is GoToRestorePassword

  override public fun navigate(navController: NavController, navigationCommand: NavigationCommand):
      Unit {
    val command = navigationCommand as GoToRestorePassword
    // The token fills the {hash} placeholder of directionRoute, so a token abc yields the route
    // ending in restore-password?hash=abc.
    val route = "app-internal://app.example/restore-password?$HASH=${command.token}"
    if (navController.isRouteOnTop(route)) return
    navController.navigate(route)
  }

  override public fun track(): TrackableScreen? = RestoreRoute.toTrackableScreen()

  public companion object : RouteDirectionWithArgument<String> {
    private const val HASH: String = "hash"

    override val directionRoute: String = "app-internal://app.example/restore-password?$HASH={$HASH}"

    override public fun direction(navGraphBuilder: NavGraphBuilder): Unit {
      navGraphBuilder.composable(
          directionRoute,
          listOf(navArgument(HASH) {
            // The hash argument is declared non-nullable.
            nullable = false
          }),
          content = restorePasswordDestination)
    }

    override fun argument(bundle: Bundle?): String {
      // A null bundle and a missing key both fall through to missingParameterError instead of
      // returning a value.
      return bundle?.getString(HASH) ?: missingParameterError(HASH)
    }
  }
}
