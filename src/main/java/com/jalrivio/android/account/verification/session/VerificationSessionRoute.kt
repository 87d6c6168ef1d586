/*
 * Sends GoToVerificationSession commands to a composable screen whose route is a URI with a hash
 * query argument. canRoute picks out the command. navigate builds the concrete URI from the
 * command's token, trims the back stack, then pushes it. The companion registers the matching
 * pattern in the nav graph and reads the hash back from the entry's Bundle. The URI in navigate
 * and directionRoute must keep the same path and "hash" key, or the pushed route won't match the
 * registered destination.
 */
package com.jalrivio.android.account.verification.session

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import com.jalrivio.android.account.verification.info.VerificationInfoRoute
import com.jalrivio.android.extensions.isRouteOnTop
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToVerificationSession

@SuppressLint("RestrictedApi")
class VerificationSessionRoute : Route {

  override
  fun canRoute(navigationCommand: NavigationCommand) = when (navigationCommand) {
    is GoToVerificationSession -> true
    else -> false
  }

  override
  fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
    // The cast throws ClassCastException for any other command, so callers must check canRoute
    // first.
    val command = navigationCommand as GoToVerificationSession
    val arguments = command.token

    val route = "btv-internal://app.example/processVerification?hash=$arguments"
    // Skipped when this exact URI is already on top, so the same token doesn't stack a duplicate
    // screen.
    if (!navController.isRouteOnTop(route)) {
      // Pop back to the newest entry that is not a verification info screen
      val destinationExists = navController.currentBackStack
          .value
          .findLast { it.destination.route?.contains(VerificationInfoRoute.directionRoute) != true }

      // popUpTo with inclusive false keeps the found entry and drops everything above it. For
      // example, the stack [home, info, info] becomes [home, session]. If no entry was found, the
      // options are empty and this is a plain push.
      val navigateUpTo = navOptions {
        destinationExists?.let {
          popUpTo(it.destination.id) {
            inclusive = false
          }
        }
      }

      navController.navigate(
        route = route,
        navOptions = navigateUpTo,
      )
    }
  }

  override
  /**
   * The screen is tracked under the route pattern, not the concrete token.
   */
  fun track() = TrackableScreen("verification-session", directionRoute)

  companion object : RouteDirectionWithArgument<String> {

    private const val PARAM_HASH = "hash"

    override val directionRoute: String = "btv-internal://app.example/processVerification?hash={hash}"

    override fun direction(navGraphBuilder: NavGraphBuilder) {
      navGraphBuilder.composable(
        route = directionRoute,
        arguments = listOf(navArgument(PARAM_HASH) { type = NavType.StringType }),
      ) {
        VerificationSessionScreen(argument(it.arguments))
      }
    }

    // Throws via missingParameterError when the Bundle is null or lacks the hash.
    override fun argument(bundle: Bundle?): String =
      bundle?.getString(PARAM_HASH) ?: missingParameterError(PARAM_HASH)
  }
}
