/*
 * Serializable category entry with a count and selection flag; defaults let decoding skip absent
 * fields.
 */
package com.jalrivio.shared.domain.payments

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodCategory(
    val name: String = "",
    val category: String = "",
    val count: Int = 0,
    val isSelected: Boolean = false
)
