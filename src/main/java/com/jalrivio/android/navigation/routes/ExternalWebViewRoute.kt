/*
 * Opens a URL from a GoToExternalWebView command in an outside app, adding a scheme when missing
 * and showing a short toast when no activity can take it.
 */
package com.jalrivio.android.navigation.routes

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.jalrivio.android.R
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToExternalWebView
import androidx.navigation.NavController

class ExternalWebViewRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToExternalWebView

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // The cast relies on canRoute having accepted the command first.
        var urlLocal = (navigationCommand as GoToExternalWebView).url
        if (!urlLocal.startsWith("https://") && !urlLocal.startsWith("http://")) {
            urlLocal = "https://$urlLocal"
        }
        try {
            val browserIntent =
                Intent(Intent.ACTION_VIEW).setData(Uri.parse(urlLocal))
            // BROWSABLE restricts candidates to activities that declare that category, so only
            // link-handling apps match.
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            navController.context.startActivity(browserIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                navController.context,
                navController.context.getString(R.string.no_browser_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun track(): TrackableScreen? = null
}
