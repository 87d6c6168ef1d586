package com.jalrivio.shared.features.connect.ui.splash

import com.jalrivio.shared.viewmodel.UiEvent
import com.jalrivio.shared.viewmodel.UiState

object SplashContract {
    /**
     * isAfterUnauthorizedError has no default, so whoever builds the state must supply it; boot
     * starts at None, permission at NONE.
     */
    data class State(
        val isAfterUnauthorizedError: Boolean,
        val bootState: BootState = BootState.None,
        val permissionState: NotificationPermissionState = NotificationPermissionState.NONE,
    ) : UiState

    /**
     * Every subclass must be handled by the exhaustive when in SplashEventsInterceptor.
     */
    sealed class Event : UiEvent {
        object OnLoginClicked : Event()
        object OnRegisterClicked : Event()
        object OnRetryClicked : Event()

        /**
         * Reports the final [isAccepted] verdict of the notification permission request.
         */
        data class OnNotificationPermissionSubmitted(val isAccepted: Boolean) : Event()

        /**
         * User asked to open the app settings.
         */
        object OnOpenAppSettingsRequested : Event()

        /**
         * Splash resumed after returning from the app settings screen.
         */
        object OnReturnedFromSettings : Event()
    }
}
