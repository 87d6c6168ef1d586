/*
 * Describes one verification document kind, which fields it needs and its allowed subtypes.
 */
package com.jalrivio.shared.domain.verification

data class VerificationDocument(
  val type: VerificationDocumentType,
  val needsName: Boolean,
  val needsCountry: Boolean,
  val subtypes: List<VerificationDocumentSubtype>
)
