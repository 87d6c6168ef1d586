package com.jalrivio.android.navigation

import androidx.navigation.NavGraphBuilder
import com.jalrivio.shared.domain.analytics.TrackableScreen

interface RouteDirection {
    val directionRoute: String
    fun direction(builder: NavGraphBuilder)
}

fun RouteDirection.toTrackableScreen(): TrackableScreen {
    val screenRoute = this.directionRoute
        .replace("btv-internal://app.example/", "")
        .split("?")
        .firstOrNull()
        .orEmpty()
    return TrackableScreen(screenRoute, this.directionRoute)
}
