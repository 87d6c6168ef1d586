/*
 * Connects GoToTraderVolumes commands to the volumes screen by carrying the whole volume list as
 * JSON inside the route's items query value. navigate builds the concrete route, while the
 * companion registers the matching pattern in the nav graph and decodes the argument back into the
 * list handed to VolumesScreen.
 */
package com.jalrivio.android.profile.volumes

import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.profile.GoToTraderVolumes
import com.jalrivio.shared.domain.trader.Volume
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class VolumesRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToTraderVolumes

    /**
     * The cast assumes canRoute returned true for this command; any other command type throws
     * ClassCastException here.
     */
    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        (navigationCommand as GoToTraderVolumes).volumes.let { volumes ->
            navController.navigate(
                route = "btv-internal://deeplink.example/volumes?items=" +
                    Json.encodeToString(ListSerializer(Volume.serializer()), volumes)
            )
        }
    }

    override fun track(): TrackableScreen = VolumesRoute.toTrackableScreen()

    companion object : RouteDirectionWithArgument<List<Volume>> {
        private const val VOLUMES = "volumes"
        // The string template yields the placeholder {volumes}, so the items query value is bound
        // to the argument named volumes; the prefix must stay identical to the one built in
        // navigate.
        override val directionRoute = "btv-internal://deeplink.example/volumes?items={$VOLUMES}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(VOLUMES) {
                        // String type because the list travels as JSON text and is only turned
                        // back into volumes in argument.
                        type = NavType.StringType
                    }
                )
            ) { backStackEntry ->
                VolumesScreen(argument(backStackEntry.arguments))
            }
        }

        // A null bundle and a missing key both end in missingParameterError; text that is not
        // valid JSON for the list makes decodeFromString throw instead.
        override fun argument(bundle: Bundle?): List<Volume> =
            bundle?.getString(VOLUMES)?.let {
                Json.decodeFromString(ListSerializer(Volume.serializer()), it)
            } ?: missingParameterError(VOLUMES)
    }
}
