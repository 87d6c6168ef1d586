package com.jalrivio.android.profile

import androidx.navigation.NavGraphBuilder
import com.jalrivio.android.navigation.Route
import com.jalrivio.android.profile.profile.TraderProfileRoute
import com.jalrivio.android.profile.volumes.VolumesRoute

/**
 * Holds one instance of each profile route.
 */
val profileRoutes: List<Route> = listOf(
    TraderProfileRoute(),
    VolumesRoute(),
)

/**
 * Registers each profile route's direction on the receiver.
 */
fun NavGraphBuilder.profileGraph() {
    TraderProfileRoute.direction(this)
    VolumesRoute.direction(this)
}
