package com.jalrivio.android.navigation.routes

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToStoreUpdate
import app.navigation.q_2

class StoreUpdateRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand == GoToStoreUpdate
    override fun navigate(navController: q_2, navigationCommand: NavigationCommand) =
        navigateToPlayStore(navController)

    private fun navigateToPlayStore(navController: q_2) {
        // remove .debug from app id if needed
        val appId = navController.a.packageName.removeSuffix(".debug")
        try {
            navController.a.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appId"))
            )
        } catch (e: ActivityNotFoundException) {
            navController.a.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                )
            )
        }
    }

    override fun track(): TrackableScreen? = null
}
