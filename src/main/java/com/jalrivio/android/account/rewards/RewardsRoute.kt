/*
 * Connects the rewards screen to navigation. RewardsRoute accepts GoToRewards commands and
 * navigates by writing the command's RewardsArgument as JSON into the route's query. The companion
 * registers the matching destination, decodes that JSON from the back stack entry's arguments, and
 * shows RewardsScreen. Encoding in navigate and decoding in argument must use the same serializer
 * for this round trip to work.
 */
package com.jalrivio.android.account.rewards

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToRewards
import com.jalrivio.shared.domain.navigation.account.RewardsArgument
import kotlinx.serialization.json.Json

class RewardsRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) = navigationCommand is GoToRewards

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand,
    ) {
        // Any command other than GoToRewards throws ClassCastException here, so this depends on
        // canRoute having accepted the command first.
        val argument = (navigationCommand as GoToRewards).argument
        // The rewards argument travels as JSON in the route's query
        navController.navigate(
            route = "app-internal://app.example/rewards?amounts=" +
                Json.encodeToString(RewardsArgument.serializer(), argument)
        )
    }

    override fun track(): TrackableScreen = toTrackableScreen()

    companion object : RouteDirectionWithArgument<RewardsArgument> {
        private const val ARGUMENT_REWARDS = "rewards"

        // The query key is amounts but the placeholder names the argument rewards, so the JSON
        // written after amounts= in navigate is read back under the rewards key.
        override val directionRoute: String = "app-internal://app.example/rewards?amounts={$ARGUMENT_REWARDS}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(route = directionRoute, arguments = listOf(navArgument(ARGUMENT_REWARDS) { nullable = false })) { backStackEntry ->
                val argument = argument(backStackEntry.arguments)
                RewardsScreen(argument)
            }
        }

        override fun argument(bundle: Bundle?): RewardsArgument {
            // A null bundle and a missing key both end in missingParameterError.
            val serializedRewardsData =
                bundle?.getString(ARGUMENT_REWARDS)
                    ?: missingParameterError(parameterName = ARGUMENT_REWARDS)
            val definition =
                Json.decodeFromString(
                    RewardsArgument.serializer(),
                    serializedRewardsData
                )
            return definition ?: missingParameterError(parameterName = ARGUMENT_REWARDS)
        }
    }
}
