/*
 * Holds a document subtype and how many sides it has, plus fixed subtype id strings.
 */
package com.jalrivio.shared.domain.verification

data class VerificationDocumentSubtype(
  val id: String,
  val name: String,
  val sides: Int
) {
  companion object {
    const val ID_IDENTITY_DRIVER_LICENSE = "1"
    const val ID_IDENTITY_NAT_ID = "2"
    const val ID_IDENTITY_PASSPORT = "3"
    const val ID_IDENTITY_RESIDENCE_PERMIT = "4"
    /**
     * Address ids reuse the identity id strings, so an id is distinct only within its own document
     * type.
     */
    const val ADDRESS_UTILITY_BILL = "1"
    const val ADDRESS_TAX_RETURN = "2"
    const val ADDRESS_LEASE_CONTRACT = "3"
    const val ADDRESS_BANK_STATEMENT = "4"
    const val ADDRESS_CC_STATEMENT = "5"
  }
}
