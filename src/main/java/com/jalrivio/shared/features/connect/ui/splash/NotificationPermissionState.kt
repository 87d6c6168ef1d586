package com.jalrivio.shared.features.connect.ui.splash

/**
 * Progress of the notification permission request on the splash screen.
 */
enum class NotificationPermissionState {
    /**
     * No permission request has been made yet.
     */
    NONE,

    /**
     * The permission request is in progress.
     */
    REQUESTING,

    /**
     * The permission was accepted.
     */
    ACCEPTED,

    /**
     * The permission was denied.
     */
    DENIED,
}
