package com.jalrivio.shared.domain.trader

import com.jalrivio.shared.domain.countries.Country

/**
 * Verification document type as provided against a trader profile.
 */
data class VerificationDetailsDocument(val type: String, val country: Country?)
