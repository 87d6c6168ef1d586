/*
 * Opens the system notification settings page for the running app on a GoToNotificationSettings
 * command.
 */
package com.jalrivio.android.navigation.routes

import android.content.Intent
import android.provider.Settings
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToNotificationSettings
import androidx.navigation.NavController

class NotificationSettingsRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToNotificationSettings

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        val context = navController.context
        val intent = Intent()
        intent.apply {
            // This settings action reads the target app from EXTRA_APP_PACKAGE, set below to this
            // app's package name.
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // NEW_TASK allows starting from a non-Activity context; EXCLUDE_FROM_RECENTS keeps the
            // settings page out of the recents list.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }

        context.startActivity(intent)
    }

    override fun track(): TrackableScreen? = null
}
