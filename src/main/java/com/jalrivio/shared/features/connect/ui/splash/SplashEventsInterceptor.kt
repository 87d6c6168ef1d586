/*
 * Maps each splash contract event to a named analytics event. Only the event decides the result,
 * and returning from settings yields null instead of a name.
 */
package com.jalrivio.shared.features.connect.ui.splash

import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.viewmodel.EventsInterceptor

internal class SplashEventsInterceptor : EventsInterceptor<SplashContract.Event, SplashContract.State> {
    /**
     * The when is an exhaustive expression over the sealed Event class, so a new Event subtype
     * will not compile until it gets a branch here.
     */
    override fun track(
        event: SplashContract.Event,
        state: SplashContract.State,
    ): TrackedEvent? =
        when (event) {
            is SplashContract.Event.OnLoginClicked -> TrackedEvent("splash_login")

            is SplashContract.Event.OnRegisterClicked -> TrackedEvent("splash_register")

            is SplashContract.Event.OnRetryClicked -> TrackedEvent("splash_error_retry")

            is SplashContract.Event.OnNotificationPermissionSubmitted -> {
                // One submitted event splits into two names by its verdict; isAccepted = false
                // gives the denied name.
                if (event.isAccepted) {
                    TrackedEvent("splash_notification_permission_accepted")
                } else {
                    TrackedEvent("splash_notification_permission_denied")
                }
            }

            is SplashContract.Event.OnOpenAppSettingsRequested -> TrackedEvent("splash_notification_permission_settings")

            is SplashContract.Event.OnReturnedFromSettings -> null
        }
}
