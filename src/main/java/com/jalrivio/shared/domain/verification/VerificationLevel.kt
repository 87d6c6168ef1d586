/*
 * Describes one verification level with its volume limit, status and required documents. Its
 * status type decides whether the user can act on the level.
 */
package com.jalrivio.shared.domain.verification

data class VerificationLevel(
  val id: String,
  val name: String,
  val externalLink: String,
  val maxVolume: Float,
  val status: VerificationLevelStatus,
  val documents: List<VerificationDocument>
) {
  companion object {
    const val ID_EMAIL = "1"
    const val ID_IDENTITY = "2"
    const val ID_ADDRESS = "3"
    const val ID_LIVE_CALL = "4"
  }

  /**
   * Returns the first document that has subtypes, or null if none has any.
   */
  val documentWithSubtypes: VerificationDocument?
    get() = documents.find { it.subtypes.isNotEmpty() }

  /**
   * Only AVAILABLE and FAILED return true. Because the when is exhaustive, adding a new status
   * type will not compile until it gets a branch here.
   */
  fun isEnabledForAction(): Boolean {
    return when (status.type) {
      VerificationLevelStatusType.AVAILABLE,
      VerificationLevelStatusType.FAILED -> true
      VerificationLevelStatusType.INACTIVE,
      VerificationLevelStatusType.VERIFIED,
      VerificationLevelStatusType.PENDING -> false
    }
  }
}
