/*
 * Links the GoToSplash navigation command to the splash destination. navigate serialises the
 * command's SplashInput to JSON and puts it in the input query parameter. The companion registers
 * a composable for the matching route pattern and decodes that parameter back for SplashScreen.
 * Both sides share INPUT_PARAM and the route prefix, so a change to one must be made to the other.
 */
package com.jalrivio.android.connect.splash

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.clearBackStack
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToSplash
import com.jalrivio.shared.domain.navigation.connect.SplashInput
import kotlinx.serialization.json.Json

class SplashRoute : Route {

    override fun canRoute(navigationCommand: NavigationCommand) = navigationCommand is GoToSplash

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // Callers must check canRoute first; any other command makes this cast throw
        // ClassCastException.
        val goToSplashCommand = navigationCommand as GoToSplash
        val input = goToSplashCommand.input
        navController.navigate(
            route = "app-internal://app.example/splash?$INPUT_PARAM=" +
                Json.encodeToString(SplashInput.serializer(), input)
        ) {
            // Runs inside the navigate options builder, so the back-stack clearing is part of this
            // one navigation.
            clearBackStack(navController = navController)
        }
    }

    override fun track(): TrackableScreen = toTrackableScreen()

    companion object : RouteDirectionWithArgument<SplashInput> {

        //region Private constants
        private const val INPUT_PARAM = "input"
        //endregion

        override val directionRoute = "app-internal://app.example/splash?$INPUT_PARAM={$INPUT_PARAM}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(INPUT_PARAM) {
                        this.type = NavType.StringType
                        // With a nullable argument, the route also resolves when the query
                        // parameter is absent.
                        nullable = true
                    }
                ),
            ) {
                SplashScreen(argument(it.arguments))
            }
        }

        override fun argument(bundle: Bundle?): SplashInput {
            // A missing bundle or a missing input string both fall back to a default
            // SplashInput().
            val string = bundle?.getString(INPUT_PARAM) ?: return SplashInput()

            // Malformed JSON makes decodeFromString throw a serialization exception rather than
            // return the default.
            return Json.decodeFromString(SplashInput.serializer(), string) ?: SplashInput()
        }
    }
}
