/*
 * Carries an AffiliateLeaderboardArguments value from a navigation command to the leaderboard
 * screen inside the route string. navigate serializes the arguments to JSON, URL-encodes the
 * result and places it in the leaderboard query parameter. The companion registers a destination
 * that binds that parameter to a named argument. argument then reads the string back from the
 * Bundle and decodes it with the same serializer.
 */
package com.jalrivio.android.account.affiliates

import android.net.Uri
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
import com.jalrivio.shared.domain.navigation.account.AffiliateLeaderboardArguments
import com.jalrivio.shared.domain.navigation.account.GoToAffiliateLeaderboard
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AffiliateLeaderboardRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToAffiliateLeaderboard

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand,
    ) {
        // The cast relies on canRoute having accepted the command first; any other command type
        // would throw ClassCastException here.
        val arguments = (navigationCommand as GoToAffiliateLeaderboard).arguments
        // Encoding keeps the JSON's quotes, braces and ampersands from breaking the URL, so the
        // whole object stays inside the single leaderboard value.
        val encodedArguments = Uri.encode(Json.encodeToString(arguments))
        navController.navigate(
            "btv-internal://app.example/affiliate-leaderboard?leaderboard=$encodedArguments",
        )
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<AffiliateLeaderboardArguments> {
        // This is the argument and Bundle key, not the query key: the URL uses leaderboard= while
        // its placeholder names this value.
        private const val ARGUMENTS_AFFILIATE_LEADERBOARD = "affiliate-leaderboard"

        override val directionRoute: String =
            "btv-internal://app.example/affiliate-leaderboard?leaderboard={$ARGUMENTS_AFFILIATE_LEADERBOARD}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                directionRoute,
                listOf(
                    navArgument(ARGUMENTS_AFFILIATE_LEADERBOARD) {
                        // Declares the argument non-nullable; argument below still guards
                        // separately against a missing Bundle or key.
                        nullable = false
                    },
                ),
            ) { backStackEntry ->
                affiliateLeaderboardRouteContent(backStackEntry)
            }
        }

        // Returns the decoded arguments, or calls missingParameterError when the Bundle is null or
        // holds no string under the key. Malformed JSON is not caught here, so the decoder's
        // exception propagates to the caller.
        override fun argument(bundle: Bundle?): AffiliateLeaderboardArguments {
            val leaderboard = bundle?.getString(ARGUMENTS_AFFILIATE_LEADERBOARD)
                ?.let { Json.decodeFromString<AffiliateLeaderboardArguments>(it) }
            return leaderboard ?: missingParameterError(ARGUMENTS_AFFILIATE_LEADERBOARD)
        }
    }
}
