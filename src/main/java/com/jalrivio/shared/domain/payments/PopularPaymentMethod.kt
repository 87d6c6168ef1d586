/*
 * Serializable popular payment method with short and full names, listing count and selection flag,
 * all defaulted.
 */
package com.jalrivio.shared.domain.payments

import kotlinx.serialization.Serializable

@Serializable
data class PopularPaymentMethod(
    val category: String = "",
    val name: String = "",
    val fullName: String = "",
    val listingCount: Int = 0,
    val isSelected: Boolean = false
)
