/*
 * Serializable offer-state filter with three values, each implementing Definition.
 */
package com.jalrivio.shared.domain.payments

import kotlinx.serialization.Serializable

@Serializable
enum class OffersStateFilter(override val id: String = "") : Definition {
    ALL, ENABLED, DISABLED
}
