/*
 * Routes a GoToInAppWebView command to an in-app web screen by packing its url and refresh flag
 * into one JSON query argument. navigate encodes WebArguments to JSON, percent-encodes it and
 * navigates under the same prefix that direction registers. direction declares that argument and,
 * when the destination is shown, argument decodes the bundle back into WebArguments for WebScreen.
 * canRoute must return true before navigate is called, since navigate casts the command without
 * checking.
 */
package com.jalrivio.android.webview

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
import com.jalrivio.shared.domain.navigation.general.GoToInAppWebView
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

public class WebRoute : Route {
    companion object : RouteDirectionWithArgument<WebArguments> {
        private const val ARGUMENTS: String = "arguments"
        /**
         * The {arguments} placeholder makes the navigation library fill the bundle under ARGUMENTS
         * from the query value.
         */
        override val directionRoute: String = "app-internal://app.example/web?" + "arguments={$ARGUMENTS}"
        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.composable(
                directionRoute,
                listOf(
                    navArgument(ARGUMENTS) {
                        // A string type, because the value is JSON text.
                        type = NavType.StringType
                    },
                ),
            ) {
                WebScreen(
                    argument(it.arguments),
                )
            }
        }

        override fun argument(bundle: Bundle?): WebArguments {
            // A missing bundle or key falls to missingParameterError, while malformed JSON makes
            // decodeFromString throw.
            return bundle?.getString(ARGUMENTS)?.let { Json.decodeFromString<WebArguments>(it) }
                ?: missingParameterError(ARGUMENTS)
        }
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToInAppWebView
    }

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand,
    ) {
        (navigationCommand as GoToInAppWebView).run {
            // The JSON text is percent-encoded as the query value, so a '&' or '#' in the url stays
            // inside it, with the same prefix as directionRoute.
            navController.navigate(
                "app-internal://app.example/web?" +
                    "arguments=${
                        Uri.encode(
                            Json.encodeToString(
                                value =
                                    WebArguments(
                                        url = url,
                                        isRefreshEnabled = isRefreshEnabled,
                                    ),
                            )
                        )
                    }",
            )
        }
    }

    /**
     * Derived from the companion, so every instance reports the same screen.
     */
    override fun track(): TrackableScreen = Companion.toTrackableScreen()
}
