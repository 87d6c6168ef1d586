/*
 * Sends the user to the system screen for enrolling biometrics on a GoToBiometricsEnroll command,
 * choosing the intent by platform level.
 */
package com.jalrivio.android.navigation.routes

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToBiometricsEnroll
import androidx.navigation.NavController

class BiometricsEnrollRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand == GoToBiometricsEnroll
    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // ACTION_BIOMETRIC_ENROLL exists from API 30 (R); older devices get the general security
        // settings instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        navController.context.startActivity(intent)
    }

    /**
     * Returns null, so no screen is tracked for this route.
     */
    override fun track(): TrackableScreen? = null
}
