/*
 * Holds one trader's profile as an immutable data class: identity, rating, verification flags,
 * trade counts, per-coin volumes, feedback, listings, IP details and badge.
 */
package com.jalrivio.shared.domain.trader

import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.listings.Listing
import com.jalrivio.shared.domain.payments.TraderBadge
import kotlinx.datetime.Instant
import com.ionspin.kotlin.bignum.decimal.BigDecimal

/**
 * Callers must supply name, rating, lastSeen, registrationIP, currentIP, verificationDetails and
 * traderBadge, since these have no defaults. registeredAt defaults to now(), evaluated each time a
 * Trader is built. The per-coin volumes start at zero but are nullable.
 */
data class Trader(
    val id: String = "",
    val name: String,
    val rating: Float,
    val lastSeen: Instant,
    val verifiedName: String? = null,
    val registeredAt: Instant = now(),
    val isEmailVerified: Boolean = false,
    val isPhoneVerified: Boolean = false,
    val isIdVerified: Boolean = false,
    val country: Country? = null,
    val totalTrades: Int = 0,
    val volumes: List<Volume> = emptyList(),
    val btcVolume: BigDecimal? = BigDecimal.ZERO,
    val ltcVolume: BigDecimal? = BigDecimal.ZERO,
    val ethVolume: BigDecimal? = BigDecimal.ZERO,
    val btvVolume: BigDecimal? = BigDecimal.ZERO,
    val bchVolume: BigDecimal? = BigDecimal.ZERO,
    val feedback: List<Feedback> = emptyList(),
    val listings: List<Listing> = emptyList(),
    val registrationIP: IPDetails?,
    val currentIP: IPDetails?,
    val verificationDetails: VerificationDetails?,
    val traderBadge: TraderBadge,
    val isBlocked: Boolean = false
)
