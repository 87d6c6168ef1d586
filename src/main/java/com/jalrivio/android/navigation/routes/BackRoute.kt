package com.jalrivio.android.navigation.routes

import android.app.Activity
import com.jalrivio.android.navigation.Route
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand
import com.jalrivio.shared.domain.navigation.general.GoToBack
import androidx.navigation.NavController

class BackRoute : Route {
    override fun canRoute(navigationCommand: NavigationCommand) =
        navigationCommand == GoToBack
    /**
     * When c() returns null, finishAffinity closes this activity and those below it in its task;
     * nothing happens if a is not an Activity.
     */
    override fun navigate(navController: NavController, navigationCommand: NavigationCommand) {
        // this routes we can handle by navigating back
        // if there is still a back entry go back
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            // otherwise we finish the base activity
            (navController.context as? Activity)?.finishAffinity()
        }
    }

    override fun track(): TrackableScreen? = null
}
