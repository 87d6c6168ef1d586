/*
 * Hands a saved file to another app for viewing on a GoToFilePreview command, building a VIEW
 * intent from its URI and MIME code and starting it only when some activity resolves it; otherwise
 * nothing happens.
 */
package com.jalrivio.android.navigation.routes

import android.content.Intent
import android.net.Uri
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToFilePreview
import androidx.navigation.NavController

class FilePreviewRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand is GoToFilePreview

    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        (navigationCommand as GoToFilePreview).let {
            Intent().apply {
                action = Intent.ACTION_VIEW
                // Data and type are set in one call because setting either one alone clears the
                // other.
                setDataAndType(Uri.parse(it.savedUri), it.file.mimeType.code)
                // Grants the receiving app read access to this URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.also { intent ->
                if (intent.resolveActivity(navController.context.packageManager) != null) {
                    navController.context.startActivity(intent)
                }
            }
        }
    }

    override fun track(): TrackableScreen? = null
}
