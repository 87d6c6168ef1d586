/*
 * Holds one tag row; toString prints each field on its own line.
 */
package com.jalrivio.shared.storage

data class TagEntity(
  val id: String,
  val name: String,
  val description: String,
) {
  override fun toString(): String = """
  |TagEntity [
  |  id: $id
  |  name: $name
  |  description: $description
  |]
  """.trimMargin()
}
