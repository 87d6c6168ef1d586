/*
 * Ends the app's visible flow on a GoToClose command, matched by equality.
 */
package com.jalrivio.android.navigation.routes

import android.app.Activity
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToClose
import androidx.navigation.NavController

class CloseRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand == GoToClose
    /**
     * finishAffinity closes this activity and the ones below it sharing its affinity; with a
     * non-Activity context nothing happens.
     */
    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        (navController.context as? Activity)?.finishAffinity()
    }

    override fun track(): TrackableScreen? = null
}
