/*
 * Deserializes a currency record whose three fields are all required and maps it to the domain
 * Currency.
 */
package com.jalrivio.shared.features.definitions.data

import com.jalrivio.shared.domain.payments.Currency
import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodCurrencyRaw(
    val name: String,
    val full_name: String,
    val symbol: String,
) {
    /**
     * The raw name becomes the Currency id and full_name becomes its name, while symbol passes
     * through unchanged.
     */
    fun toCurrency(): Currency = Currency(
        id = name,
        name = full_name,
        symbol = symbol,
    )
}
