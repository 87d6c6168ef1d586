/*
 * Handles both two-factor setup navigation commands. The start command pushes the setup
 * destination. The result command writes the enabled flag into the previous entry's saved state
 * and then pops back. The companion registers the destination under the same route string that
 * navigate uses.
 */
package com.jalrivio.android.account.twofactor

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToTwoFactorSetup
import com.jalrivio.shared.domain.navigation.account.GoToTwoFactorSetupResult

class TwoFactorSetupRoute : Route {
  override fun canRoute(navigationCommand: NavigationCommand): Boolean =
    navigationCommand is GoToTwoFactorSetup ||
            navigationCommand is GoToTwoFactorSetupResult

  override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
    when (navigationCommand) {
      is GoToTwoFactorSetup -> {
        navController.navigate(directionRoute)
      }

      is GoToTwoFactorSetupResult -> {
        // The flag is stored as a string, so readers must parse it. It is written before popping
        // so that the previous screen finds it on return. It is skipped when there is no previous
        // entry.
        navController.previousBackStackEntry?.also { entry ->
          entry.savedStateHandle["result-handle-tfa-enabled"] = navigationCommand.isEnabled.toString()
        }
        navController.popBackStack()
      }
    }
  }

  override fun track(): TrackableScreen = Companion.toTrackableScreen()

  companion object : RouteDirection {
    override fun direction(navGraphBuilder: NavGraphBuilder) {
      navGraphBuilder.composable(route = directionRoute) {
        composeTwoFactorSetupRoute(it)
      }
    }
    override val directionRoute: String = "app-internal://app.example/two-factor-setup"
  }
}
