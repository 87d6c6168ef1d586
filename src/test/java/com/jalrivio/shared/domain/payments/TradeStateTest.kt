/*
 * Checks how TradeState codes parse back into states and which states land in the finalized trades
 * group.
 */
package com.jalrivio.shared.domain.payments

import com.jalrivio.shared.domain.trades.TradesGroup
import org.junit.Assert.assertEquals
import org.junit.Test

class TradeStateTest {

    @Test
    fun codesReadBackToTheirStateAndUnknownCodesCountAsCompleted() {
        // Every entry must survive a round trip through its own code.
        TradeState.entries.forEach { assertEquals(it, TradeState.fromCode(it.code)) }
        assertEquals("cancelled", TradeState.CANCELED.code)
        assertEquals(TradeState.UNDER_DISPUTE, TradeState.fromCode("disputed"))
        // A code that no entry owns falls back to COMPLETED instead of failing.
        assertEquals(TradeState.COMPLETED, TradeState.fromCode("whatever"))
    }

    @Test
    fun onlyCompletedAndCanceledAreFinalized() {
        assertEquals(TradesGroup.FINALIZED, TradeState.CANCELED.toTradesGroup())
        assertEquals(TradesGroup.ACTIVE, TradeState.UNDER_DISPUTE.toTradesGroup())
        assertEquals(TradesGroup.ACTIVE, TradeState.IN_PROGRESS_PAID.toTradesGroup())
    }
}
