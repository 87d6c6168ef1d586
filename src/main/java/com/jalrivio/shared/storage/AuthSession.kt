/*
 * Holds an id and two authentication flags; toString prints them as an indented block.
 */
package com.jalrivio.shared.storage

data class AuthSession(
  val id: Long,
  val authRequested: Boolean,
  val underAuth: Boolean
) {
  override fun toString(): String = """
  |AuthSession [
  |  id: $id
  |  authRequested: $authRequested
  |  underAuth: $underAuth
  |]
  """.trimMargin()
}
