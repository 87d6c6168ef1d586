/*
 * Reports a screen view whenever the NavController reaches a destination whose route string
 * matches a screen declared by one of the routes.
 */
package com.jalrivio.android.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.analytics.TrackableScreen

internal class DestinationTracker(
    routes: List<Route>,
    private val trackScreenUseCase: TrackScreenUseCase,
) : NavController.OnDestinationChangedListener {
    /**
     * Built once, at construction: routes whose track() returns null are left out, and when two
     * screens share a route string, associateBy keeps the later one.
     */
    val screensMap: Map<String, TrackableScreen> = routes
        .mapNotNull { route ->
            route.track()
        }
        .associateBy { screen ->
            screen.route
        }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Destinations with a null route or no matching screen are ignored.
        screensMap[destination.route]?.let {
            trackScreenUseCase(it)
        }
    }
}
