/*
 * Holds a serialized list of unread trade notifications, which may be null.
 */
package com.jalrivio.shared.features.connect.data.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthorizationNotificationsRaw(
    val unread: List<UnreadTradeNotificationRaw>?,
)
