/*
 * Routes GoToNewAffiliateUsers to the affiliate users destination, carrying
 * NewAffiliateUsersArguments as one JSON string in the URL query. navigate encodes that JSON into
 * the URL, and direction registers the matching pattern with a required string argument. argument
 * then reads the string back from the entry's bundle and decodes it with the same serializer.
 */
package com.jalrivio.android.account.affiliates

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirectionWithArgument
import com.jalrivio.android.navigation.missingParameterError
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToNewAffiliateUsers
import com.jalrivio.shared.domain.navigation.account.NewAffiliateUsersArguments
import kotlinx.serialization.json.Json

internal class NewAffiliatesUsersRoute : Route {

    companion object : RouteDirectionWithArgument<NewAffiliateUsersArguments> {
        private const val ARGUMENTS_AFFILIATE_USER = "affiliate-users"
        /**
         * The placeholder binds the users query value to the bundle key that argument reads, so
         * the URL that navigate builds by hand must keep this scheme, host, path and query name.
         */
        override val directionRoute = "btv-internal://exchange.example/affiliate-users?users={${ARGUMENTS_AFFILIATE_USER}}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                route = directionRoute,
                arguments = listOf(
                    navArgument(ARGUMENTS_AFFILIATE_USER) {
                        type = NavType.StringType
                        nullable = false
                    },
                ),
                content = newAffiliatesUsersRouteContent,
            )
        }

        override fun argument(bundle: Bundle?): NewAffiliateUsersArguments {
            val arguments = bundle?.getString(ARGUMENTS_AFFILIATE_USER)
            return if (arguments != null) {
                // Throws a SerializationException if the string is not valid JSON for this
                // serializer.
                Json.decodeFromString(NewAffiliateUsersArguments.serializer(), arguments)
            } else {
                missingParameterError(ARGUMENTS_AFFILIATE_USER)
            }
        }
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean = navigationCommand is GoToNewAffiliateUsers

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand,
    ) {
        // Throws ClassCastException for any other command, so callers must check canRoute first.
        val data = navigationCommand as GoToNewAffiliateUsers
        // The arguments travel JSON-encoded in the route's query
        val arguments = Json.encodeToString(NewAffiliateUsersArguments.serializer(), data.arguments)
        // Uri.encode escapes quotes, braces and colons, so {"a":1} becomes %7B%22a%22%3A1%7D and
        // the JSON stays a single query value.
        navController.navigate("btv-internal://exchange.example/affiliate-users?users=${Uri.encode(arguments)}")
    }

    override fun track(): TrackableScreen = toTrackableScreen()
}
