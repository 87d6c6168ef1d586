/*
 * Groups notification-related effects for the settings screen, each starting as a null or false
 * Effect.
 */
package com.jalrivio.shared.features.account.ui.settings

import com.jalrivio.shared.viewmodel.Effect

data class NotificationsState(
    val notificationProviderChanged: Effect<String?> = Effect(null),
    val notificationChangeError: Effect<Throwable?> = Effect(null),
    val notificationPermissionNeeded: Effect<Boolean> = Effect(false)
)
