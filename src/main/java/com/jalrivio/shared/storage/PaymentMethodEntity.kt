/*
 * Holds one payment method row, an id with its name and symbol, as returned by
 * PaymentMethodQueries.
 */
package com.jalrivio.shared.storage

data class PaymentMethodEntity(
    val id: String,
    val name: String,
    val symbol: String
) {
    override fun toString(): String = """
  |PaymentMethodEntity [
  |  id: $id
  |  name: $name
  |  symbol: $symbol
  |]
  """.trimMargin()
}
