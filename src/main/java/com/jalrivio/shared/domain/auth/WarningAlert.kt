/*
 * Describes a warning by message, link, alert type and whether it can be dismissed.
 */
package com.jalrivio.shared.domain.auth

data class WarningAlert(
    val message: String,
    val link: String,
    val type: AlertType,
    val dismissible: Boolean
)
