/*
 * Wraps the hash string that identifies a generated verification session.
 */
package com.jalrivio.shared.domain.verification

data class VerificationGeneratedSession(
  val hash: String
)
