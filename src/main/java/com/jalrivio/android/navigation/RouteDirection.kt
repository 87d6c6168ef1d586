package com.jalrivio.android.navigation

import androidx.navigation.NavGraphBuilder
import com.jalrivio.shared.domain.analytics.TrackableScreen

interface RouteDirection {
    val directionRoute: String
    fun direction(builder: NavGraphBuilder)
}

fun RouteDirection.toTrackableScreen(): TrackableScreen {
    // The routes use several schemes and hosts (btv-internal://app.example/, app-internal://wallet.example/,
    // btv-internal://jalrivio.com/ ...): the screen is named by the path after any of them
    val screenRoute = this.directionRoute
        .substringAfter("://")
        .substringAfter("/")
        .split("?")
        .firstOrNull()
        .orEmpty()
    return TrackableScreen(screenRoute, this.directionRoute)
}
