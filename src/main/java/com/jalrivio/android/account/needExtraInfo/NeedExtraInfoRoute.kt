/*
 * Wires the need-extra-info screen into Compose navigation. The companion registers a route whose
 * country query argument feeds NeedExtraInfoScreen. The class answers GoToNeedsExtraInfo commands
 * by building that route with the country code JSON-encoded. The argument reader decodes the same
 * encoding, so navigate and argument must change together.
 */
package com.jalrivio.android.account.needExtraInfo

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.design.composables.status.NeedExtraInfoScreen
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.android.navigation.isActive
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToNeedsExtraInfo
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class NeedExtraInfoRoute : Route {

    companion object : RouteDirectionWithArgument<String> {
        private const val COUNTRY = "country"

        /**
         * The {country} placeholder must match COUNTRY and the argument declared below; navigate
         * builds the same URI prefix by hand, so any edit here needs a matching edit there.
         */
        override val directionRoute: String = "btv-internal://app.example/need-extra-info?country={country}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(COUNTRY) {
                        // StringType keeps the raw JSON text; if the bundle has no country value,
                        // argument falls back to missingParameterError(COUNTRY) instead of
                        // returning null.
                        type = NavType.StringType
                    }
                )
            ) { backStackEntry ->
                NeedExtraInfoScreen(backStackEntry, argument(backStackEntry.arguments))
            }
        }

        // The country code travels JSON-encoded in the route and is decoded here.
        override fun argument(bundle: Bundle?): String =
            bundle?.getString(COUNTRY)?.let { Json.decodeFromString<String>(it) }
                ?: missingParameterError(COUNTRY)
    }

    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToNeedsExtraInfo

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // The cast relies on canRoute accepting only GoToNeedsExtraInfo; any other command would
        // throw ClassCastException here.
        val info = navigationCommand as GoToNeedsExtraInfo
        // Skips navigation when this route is already the active destination, so repeated commands
        // do not stack duplicate copies of the screen.
        if (!navController.isActive(Companion)) {
            // Example: country code DE encodes to the JSON string "DE" with its quotes, giving
            // ...?country="DE"; argument later decodes that back to DE.
            navController.navigate(
                "btv-internal://app.example/need-extra-info?country=" + Json.encodeToString(info.countryCode)
            )
        }
    }

    override fun track(): TrackableScreen = toTrackableScreen()
}
