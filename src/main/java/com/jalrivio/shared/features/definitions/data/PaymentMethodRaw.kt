/*
 * Holds one deserialized payment method entry and converts it into a domain PaymentMethod.
 */
package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.domain.payments.PaymentMethod
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodRaw(
    val name: String,
    val full_name: String,
    val category: String?,
) {
    /**
     * Passes full_name before name, and a null category becomes an empty string.
     */
    fun toPaymentMethod(): PaymentMethod = PaymentMethod(
        full_name,
        name,
        "",
        true,
        category ?: "",
    )
}
