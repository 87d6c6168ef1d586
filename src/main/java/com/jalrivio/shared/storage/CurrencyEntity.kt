/*
 * Holds a currency's id, name and symbol; toString prints an indented block.
 */
package com.jalrivio.shared.storage

data class CurrencyEntity(
  val id: String,
  val name: String,
  val symbol: String
) {
  override fun toString(): String = """
  |CurrencyEntity [
  |  id: $id
  |  name: $name
  |  symbol: $symbol
  |]
  """.trimMargin()
}
