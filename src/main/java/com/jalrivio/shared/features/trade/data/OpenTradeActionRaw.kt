/*
 * Serializable raw trade action holding its id, name, state string and confirmation modal data.
 */
package com.jalrivio.shared.features.trade.data

import kotlinx.serialization.Serializable

@Serializable
data class OpenTradeActionRaw(
    val id: String,
    val name: String,
    val state: String,
    val confirmationModal: OpenTradeActionConfirmationModalRaw,
)
