/*
 * Holds the user-visible name and description applied to one notification channel.
 */
package com.jalrivio.shared.features.push

data class NotificationChannelConfig(
    val name: String = "",
    val description: String = ""
)
