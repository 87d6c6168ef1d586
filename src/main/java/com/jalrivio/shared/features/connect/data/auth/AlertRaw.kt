/*
 * Maps a serialized alert whose fields may all be null into a WarningAlert.
 */
package com.jalrivio.shared.features.connect.data.auth

import com.jalrivio.shared.domain.auth.AlertType
import com.jalrivio.shared.domain.auth.WarningAlert
import kotlinx.serialization.Serializable

@Serializable
data class AlertRaw(
    val messageApps: String?,
    val link: String?,
    val type: String?,
    val dismissible: Boolean?,
) {
    /**
     * Nulls become empty strings or false, and a missing type is parsed from an empty string.
     */
    fun toAlert(): WarningAlert = WarningAlert(
        messageApps.orEmpty(),
        link.orEmpty(),
        AlertType.fromString(type.orEmpty()),
        dismissible ?: false,
    )
}
