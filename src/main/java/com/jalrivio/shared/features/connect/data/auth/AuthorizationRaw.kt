/*
 * Deserialized authorization response that maps its tokens, user ID and optional unread
 * notifications into the domain Authorization model.
 */
package com.jalrivio.shared.features.connect.data.auth

import com.jalrivio.shared.domain.auth.Authorization
import com.jalrivio.shared.network.jalrivio.JalriVioResponseRaw
import kotlinx.serialization.Serializable

@Serializable
internal data class AuthorizationRaw(
    val token: String,
    val accessFileToken: String,
    val userID: String,
    val notifications: AuthorizationNotificationsRaw?,
) : JalriVioResponseRaw() {
    /**
     * If the notifications object is absent, unreadTrades becomes an empty list, never null.
     */
    fun toAuthorization() = Authorization(
        token = token,
        fileToken = accessFileToken,
        userID = userID,
        unreadTrades = notifications?.unread?.map { it.toUnreadNotification() } ?: listOf()
    )
}
