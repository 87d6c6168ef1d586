/*
 * Value type pairing a screen's display name with its route string.
 */
package com.jalrivio.shared.domain.analytics

data class TrackableScreen(
    val name: String,
    val route: String
)
