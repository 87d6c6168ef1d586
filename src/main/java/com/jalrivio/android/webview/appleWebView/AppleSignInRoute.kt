/*
 * Hooks the Apple sign-in screen into navigation. The companion registers a bottom-sheet
 * destination at a fixed route that hosts the login WebView. The Route instance handles two
 * commands. GoToAppleSignIn opens the sheet. GoToAppleSignInResult turns its argument into JSON,
 * puts it in the previous back-stack entry's saved state and closes the sheet, so the screen
 * underneath finds the result when it comes back.
 */
package com.jalrivio.android.webview.appleWebView

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.material3BottomSheet
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.webView.AppleSignInArgument
import com.jalrivio.shared.domain.navigation.webView.GoToAppleSignIn
import com.jalrivio.shared.domain.navigation.webView.GoToAppleSignInResult
import kotlinx.serialization.json.Json

class AppleSignInRoute : Route {

    companion object : RouteDirection {

        /**
         * One route string serves both registering the destination and navigating to it, so the
         * two always agree.
         */
        override val directionRoute: String
            get() = "btv-internal://jalrivio.com/apple-login"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            navGraphBuilder.material3BottomSheet(directionRoute) {
                AppleLoginWebView()
            }
        }
    }

    /**
     * Taking both commands lets this one route open the sheet and also deliver its result.
     */
    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToAppleSignIn || navigationCommand is GoToAppleSignInResult
    }

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        when (navigationCommand) {
            is GoToAppleSignIn -> {
                navController.navigate(directionRoute)
            }

            is GoToAppleSignInResult -> {
                // If there is no previous entry, the result is dropped, but the sheet is still
                // popped below.
                navController.previousBackStackEntry?.let {
                    val json = Json.encodeToString(
                        AppleSignInArgument.serializer(),
                        navigationCommand.argument
                    )
                    // Only a screen that reads this same key from its savedStateHandle sees the
                    // result, as a JSON string that AppleSignInArgument.serializer() can decode.
                    it.savedStateHandle["result-handle-apple-login"] = json
                }
                navController.popBackStack()
            }
            else -> Unit
        }
    }

    /**
     * Tracking is derived from the companion, the same object that defines the route.
     */
    override fun track(): TrackableScreen {
        return Companion.toTrackableScreen()
    }
}
