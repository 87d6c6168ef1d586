/*
 * Sends the user to this app's store listing on a GoToStoreUpdate command, trying the Play Store
 * app first and a web page second.
 */
package com.jalrivio.android.navigation.routes

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToStoreUpdate
import androidx.navigation.NavController

class StoreUpdateRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand == GoToStoreUpdate
    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) =
        navigateToPlayStore(navController)

    /**
     * A package name like "app.debug" turns into "app", so debug builds open the listing without
     * the suffix; names lacking the suffix pass unchanged.
     */
    private fun navigateToPlayStore(navController: NavController) {
        // remove .debug from app id if needed
        val appId = navController.context.packageName.removeSuffix(".debug")
        try {
            navController.context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appId"))
            )
        } catch (e: ActivityNotFoundException) {
            navController.context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                )
            )
        }
    }

    override fun track(): TrackableScreen? = null
}
