/*
 * Serializable payment method entry whose name is nullable, while id and currency are required.
 */
package com.jalrivio.shared.features.trade.data

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodRaw(
    val id: String,
    val name: String?,
    val currency: String,
)
