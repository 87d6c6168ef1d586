/*
 * Serializable input holding the selected trade group, ACTIVE unless set.
 */
package com.jalrivio.shared.domain.trades

import kotlinx.serialization.Serializable

@Serializable
data class TradesInput(
    val selectedGroup: TradesGroup = TradesGroup.ACTIVE
)
