package com.jalrivio.shared.domain.navigation

/**
 * Represents a navigation action: a navigation [command] together with its [settings].
 */
data class NavigationDirection(
    val settings: NavigationSettings = NavigationSettings.DEFAULT,
    val command: NavigationCommand
)
