/*
 * Opens the system app-details settings page for the running app on a GoToAppSettings command,
 * matched by type in canRoute and launched as one intent in navigate.
 */
package com.jalrivio.android.navigation.routes

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToAppSettings
import androidx.navigation.NavController

class AppSettingsRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToAppSettings

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        val context = navController.context
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The package: URI picks whose details page opens, here the app's own package name.
        intent.data = Uri.parse("package:" + context.packageName)
        // NEW_TASK lets the start work from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intent)
    }

    override fun track(): TrackableScreen? = null
}
