/*
 * A Route says whether it handles a command, performs the navigation on a NavController, and
 * optionally names a screen to track; null means untracked.
 */
package com.jalrivio.android.navigation

import androidx.navigation.NavController
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.navigation.NavigationCommand

interface Route {
    fun canRoute(navigationCommand: NavigationCommand): Boolean
    fun navigate(navController: NavController, navigationCommand: NavigationCommand)
    fun track(): TrackableScreen?
}
