/*
 * Routes GoToAffiliateUsers commands to the affiliate users screen, passing an
 * AffiliateUsersArguments object through the URL as encoded JSON. navigate builds the concrete URL
 * with the value in the users query parameter. direction registers the matching pattern, whose
 * placeholder maps that value to the argument key. argument turns the Bundle string back into the
 * typed object for the screen content.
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
import com.jalrivio.shared.domain.navigation.account.AffiliateUsersArguments
import com.jalrivio.shared.domain.navigation.account.GoToAffiliateUsers
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AffiliatesUsersRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToAffiliateUsers

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand,
    ) {
        // Valid only after canRoute returned true for this command; otherwise the cast throws.
        val arguments = (navigationCommand as GoToAffiliateUsers).arguments
        // Uri.encode escapes the serialized JSON so its reserved characters survive as one query
        // value; the same Json instance decodes it in argument.
        val encodedArguments = Uri.encode(Json.encodeToString(arguments))
        navController.navigate(
            "btv-internal://app.example/affiliate-users?users=$encodedArguments",
        )
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()

    companion object : RouteDirectionWithArgument<AffiliateUsersArguments> {
        // Bundle and argument key, distinct from the users query key that appears in both URL
        // strings.
        private const val ARGUMENTS_AFFILIATE_USER = "affiliate-users"

        override val directionRoute: String =
            "btv-internal://app.example/affiliate-users?users={$ARGUMENTS_AFFILIATE_USER}"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                directionRoute,
                listOf(
                    navArgument(ARGUMENTS_AFFILIATE_USER) {
                        // Non-nullable declaration; a missing value is still handled in argument.
                        nullable = false
                    },
                ),
            ) { backStackEntry ->
                affiliatesUsersRouteContent(backStackEntry)
            }
        }

        // A null Bundle or an absent key both end in missingParameterError with this key's name,
        // while a present but invalid JSON string fails inside decodeFromString instead.
        override fun argument(bundle: Bundle?): AffiliateUsersArguments {
            val users = bundle?.getString(ARGUMENTS_AFFILIATE_USER)
                ?.let { Json.decodeFromString<AffiliateUsersArguments>(it) }
            return users ?: missingParameterError(ARGUMENTS_AFFILIATE_USER)
        }
    }
}
