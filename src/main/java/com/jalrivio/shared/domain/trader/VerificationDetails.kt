package com.jalrivio.shared.domain.trader

import com.jalrivio.shared.domain.countries.Country

/**
 * Verification details of identity and mobile details as presented within the trader model.
 */
data class VerificationDetails(
    val name: String?,
    val mobileCountry: Country?,
    val mobileVerified: Boolean?,
    val identityVerified: Boolean?,
    val verificationDocument: VerificationDetailsDocument?
)
