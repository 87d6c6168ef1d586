package com.jalrivio.shared.domain.navigation

/**
 * Settings that can be applied to a navigation command.
 *
 * @param delay delay for navigation command
 * @param kind describes what kind of navigation it is
 */
data class NavigationSettings(
    val delay: Long,
    val kind: DirectionKind = DirectionKind.NORMAL
) {
    companion object {
        /**
         * Zero delay and NORMAL kind, the default used by NavigationDirection.
         */
        val DEFAULT = NavigationSettings(delay = 0)
    }
}
