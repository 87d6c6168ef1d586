/*
 * Lists the possible level states; only AVAILABLE and FAILED let the user act on a level.
 */
package com.jalrivio.shared.domain.verification

enum class VerificationLevelStatusType {
  AVAILABLE,
  INACTIVE,
  VERIFIED,
  FAILED,
  PENDING
}
