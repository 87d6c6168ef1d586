/*
 * Fetches a trade every four seconds until its scope is cancelled.
 */
package com.jalrivio.shared.features.trade.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.pollOpenTrade(
    repository: OpenTradeRepository,
    tradeId: String
) {
    // The loop ends only through cancellation or a thrown exception.
    while (isActive) {
        repository.fetch(tradeId)
        // Cancelling during this delay ends the wait at once.
        delay(4000L)
    }
}
