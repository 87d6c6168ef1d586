package com.jalrivio.shared.domain.account

import com.jalrivio.shared.domain.countries.Country
import kotlinx.datetime.Instant

/**
 * One entry of the account activity log: when, what, and from where (each of those may be
 * unknown).
 */
data class AccountActivity(
    val time: Instant,
    val action: String,
    val ip: String?,
    val country: Country?,
    val browser: String?
)
