/*
 * Deserializes a payment method category whose fields may all be absent, then converts it to the
 * domain PaymentMethodCategory.
 */
package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.domain.payments.PaymentMethodCategory
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodCategoryRaw(
    val category: String?,
    val name: String?,
    val count: String?,
) {
    /**
     * Null name or category becomes an empty string and a null count becomes 0, while a
     * non-numeric count such as "3a" throws NumberFormatException.
     */
    fun toPaymentMethodCategory(): PaymentMethodCategory = PaymentMethodCategory(
        name = name.orEmpty(),
        category = category.orEmpty(),
        count = count?.toInt() ?: 0,
    )
}
