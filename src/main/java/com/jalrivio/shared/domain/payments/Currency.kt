/*
 * Serializable currency definition that supports search matching, exposes shared constant
 * currencies, and can be built from a payment method.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.search.Searchable

import kotlinx.serialization.Serializable

@Serializable
data class Currency(
    override val id: String,
    override val name: String = "",
    val symbol: String = "",
    val precision: Int = 2,
    val isFiat: Boolean = true
) : Definition, Searchable {

    override fun containsSearchTerm(term: String): Boolean {
        // Case-insensitive substring match on id, name or symbol, so an empty term matches every
        // currency.
        return id.contains(term, true) || name.contains(term, true) || symbol.contains(term, true)
    }

    /**
     * The copy keeps only id, name and symbol, so precision and isFiat reset to 2 and true.
     */
    fun toCurrency() = Currency(id, name, symbol)

    companion object {
        val EMPTY = Currency("", "", "")

        fun fromPaymentMethod(paymentMethod: PaymentMethod) =
            Currency(paymentMethod.id, paymentMethod.name, paymentMethod.symbol)

        val TOP_CURRENCIES = listOf("USD", "EUR", "NGN", "INR", "GHS")
        val USD = Currency("USD", "United States dollar", "$")
        val USDT = Currency("USDT", "USDT", "USDT")
    }
}
