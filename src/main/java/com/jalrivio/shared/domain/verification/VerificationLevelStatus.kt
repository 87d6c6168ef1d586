/*
 * Pairs a level's status type with its message text.
 */
package com.jalrivio.shared.domain.verification

data class VerificationLevelStatus(
  val type: VerificationLevelStatusType,
  val message: String
)
