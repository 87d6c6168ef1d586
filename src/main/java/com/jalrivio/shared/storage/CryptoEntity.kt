/*
 * Holds a crypto asset record with symbol, integer precision and erc20 flag; toString prints an
 * indented block.
 */
package com.jalrivio.shared.storage

data class CryptoEntity(
  val id: String,
  val name: String,
  val symbol: String,
  val precision: Int,
  val erc20: Boolean
) {
  override fun toString(): String = """
  |CryptoEntity [
  |  id: $id
  |  name: $name
  |  symbol: $symbol
  |  precision: $precision
  |  erc20: $erc20
  |]
  """.trimMargin()
}
