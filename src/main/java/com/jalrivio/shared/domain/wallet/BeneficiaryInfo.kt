/*
 * Bundles beneficiary verification flags with a message and email, all defaulting to false or
 * empty.
 */
package com.jalrivio.shared.domain.wallet

data class BeneficiaryInfo(
    val needsStep4: Boolean = false,
    val needsExtraStepVerification: Boolean = false,
    val msg: String = "",
    val email: String = ""
)
