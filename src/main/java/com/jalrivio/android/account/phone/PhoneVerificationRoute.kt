/*
 * Routes the phone verification flow. The companion registers a composable destination at an
 * internal address, and the instance either opens that destination or closes it while passing back
 * a result. navigate reacts only to the two commands that canRoute accepts and ignores any other
 * command.
 */
package com.jalrivio.android.account.phone

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.navigation.RouteDirection
import com.jalrivio.android.navigation.toTrackableScreen
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.account.GoToPhoneVerification
import com.jalrivio.shared.domain.navigation.account.GoToPhoneVerificationResult

class PhoneVerificationRoute : Route {
    companion object : RouteDirection {
        private const val phoneVerifyRoute = "btv-internal://jalrivio.com/phone-verify"

        override fun direction(navGraphBuilder: NavGraphBuilder) {
            // The destination is registered under directionRoute, which returns the same string
            // that navigate uses, so opening the screen reaches this destination.
            navGraphBuilder.composable(directionRoute) { PhoneVerificationScreen(it) }
        }

        override val directionRoute: String
            get() = phoneVerifyRoute
    }

    override fun canRoute(navigationCommand: NavigationCommand): Boolean {
        return navigationCommand is GoToPhoneVerification ||
                navigationCommand is GoToPhoneVerificationResult
    }

    override fun navigate(
        navController: NavController,
        navigationCommand: NavigationCommand
    ) {
        when (navigationCommand){
            is GoToPhoneVerification -> {
                navController.navigate(phoneVerifyRoute)
            }
            is GoToPhoneVerificationResult -> {
                // Hand the verification outcome back to the screen that opened this one
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    key = "result-handle-phone-verified",
                    value = navigationCommand.isVerified.toString()
                )
                // The pop follows the write so that the opener becomes current with the value
                // already saved; when there is no previous entry, nothing is stored but the pop
                // still runs.
                navController.popBackStack()
            }
        }
    }

    override fun track(): TrackableScreen = Companion.toTrackableScreen()
}
