package com.jalrivio.shared.domain.verification

/**
 * Defines the type of verification item
 */
enum class VerificationDocumentType {

  /**
   * Verify your e-mail to increase your level
   */
  EMAIL,

  /**
   * Verify your identity (submit ID) to increase your level
   */
  IDENTITY,

  /**
   * Take a selfie to verify your identity
   */
  SELFIE,

  /**
   * Liveness verification
   */
  LIVENESS,

  /**
   * Proof of residence to increase your level
   */
  ADDRESS,

  /**
   * Live call to increase your level
   */
  LIVE_CALL
}
