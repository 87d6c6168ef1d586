/*
 * Marks whether navigation is ordinary or started from a deep link.
 */
package com.jalrivio.shared.domain.navigation

enum class DirectionKind {
    NORMAL,
    DEEP_LINK
}
