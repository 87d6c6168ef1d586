/*
 * Connects a NavController to the shared Navigator: every list of commands the navigator emits is
 * sent to the first installed Route whose canRoute accepts each command, and every destination
 * change is reported for screen tracking. Both effects are keyed on the controller, so a new
 * controller registers a fresh listener and restarts collection.
 */
package com.jalrivio.android.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.viewmodel.Navigator
import kotlinx.coroutines.delay

@Composable
fun NavController.HandleRouting(
    navigator: Navigator,
    destinations: List<Route>,
    trackScreenUseCase: TrackScreenUseCase,
) {
    val navigationController = this
    val installedRoutes = destinations
    // The listener is removed on dispose, so a tracker tied to a discarded controller stops
    // reporting once the composable leaves or the controller changes.
    DisposableEffect(navigationController) {
        val destinationTracker = DestinationTracker(installedRoutes, trackScreenUseCase)
        navigationController.addOnDestinationChangedListener(destinationTracker)
        onDispose {
            navigationController.removeOnDestinationChangedListener(destinationTracker)
        }
    }
    LaunchedEffect(navigationController) {
        navigator.directions().collect { routes ->
            routes.forEach { navigationEntry ->
                val route = installedRoutes.find { single ->
                    single.canRoute(navigationEntry.command)
                }
                // Entries run one after another in the same coroutine, so a delay also holds back
                // every later entry in the list; zero or negative values skip the wait.
                if (navigationEntry.settings.delay > 0) {
                    delay(navigationEntry.settings.delay)
                }
                // A command that no route accepts is dropped, after any delay has already run.
                route?.navigate(navigationController, navigationEntry.command)
            }
        }
    }
}
