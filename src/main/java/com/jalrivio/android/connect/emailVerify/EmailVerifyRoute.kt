/*
 * Connects GoToEmailVerifyWithTime commands to EmailVerifyScreen: navigate serializes the
 * credentials into the route's query, and the companion registers the destination and decodes that
 * query back into Credentials.
 */
package com.jalrivio.android.connect.emailVerify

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
import com.jalrivio.shared.domain.auth.Credentials
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.connect.GoToEmailVerifyWithTime
import kotlinx.serialization.json.Json

/**
 * The email code screen that follows registration; its credentials travel as one JSON argument.
 */
class EmailVerifyRoute : Route {

    override fun canRoute(navigationCommand: NavigationCommand): Boolean =
        navigationCommand is GoToEmailVerifyWithTime

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // The cast holds only after canRoute has returned true. Any other command throws
        // ClassCastException here.
        val credentials = (navigationCommand as GoToEmailVerifyWithTime).credentials
        // Uri.encode escapes the JSON so that characters such as & or = inside it cannot split the
        // query parameter.
        navController.navigate(
            "btv-internal://app.example/email-verify?$CREDENTIALS=" + Uri.encode(Json.encodeToString(credentials))
        )
    }

    override fun track(): TrackableScreen = toTrackableScreen()

    companion object : RouteDirectionWithArgument<Credentials> {
        private const val CREDENTIALS = "credentials"

        // The {credentials} placeholder must use the same key that navigate writes and argument
        // reads.
        override val directionRoute: String = "btv-internal://app.example/email-verify?$CREDENTIALS={$CREDENTIALS}"

        override fun direction(builder: NavGraphBuilder) {
            builder.composable(
                route = directionRoute,
                arguments = listOf(navArgument(CREDENTIALS) { type = NavType.StringType }),
            ) {
                EmailVerifyScreen(argument(it.arguments))
            }
        }

        // A null bundle or a missing key goes to missingParameterError. Malformed JSON throws from
        // decodeFromString instead.
        override fun argument(savedStateHandle: Bundle?): Credentials =
            savedStateHandle?.getString(CREDENTIALS)?.let { Json.decodeFromString<Credentials>(it) }
                ?: missingParameterError(CREDENTIALS)
    }
}
