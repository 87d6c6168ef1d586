/*
 * Serializable data for a confirmation modal: title, body, and an optional verification message.
 */
package com.jalrivio.shared.features.trade.data

import kotlinx.serialization.Serializable

@Serializable
data class OpenTradeActionConfirmationModalRaw(
    val title: String,
    val body: String,
    val extraStepVerificationMsg: String?,
)
