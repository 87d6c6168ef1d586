/*
 * Groups general and chat channel settings read by NotificationsClient during channel
 * registration.
 */
package com.jalrivio.shared.features.push

data class NotificationChannelsConfig(
    val general: NotificationChannelConfig = NotificationChannelConfig(),
    val chat: NotificationChannelConfig = NotificationChannelConfig(),
)
