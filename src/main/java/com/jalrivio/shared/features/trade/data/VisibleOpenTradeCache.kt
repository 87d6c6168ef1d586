/*
 * Holds at most one open-trade snapshot at a time, stamped with the moment it was stored, and
 * records which trade id is currently visible. Every lookup goes through find, which either keeps
 * the stored snapshot or clears it and switches the visible id to the requested trade. init and
 * update read and write under a single-permit semaphore, and readers get the snapshot through
 * updateTimer so its countdown reflects elapsed time. invalidate resets both fields for the next
 * user.
 */
package com.jalrivio.shared.features.trade.data

import com.jalrivio.shared.domain.date.now
import com.jalrivio.shared.domain.session.UserScoped
import com.jalrivio.shared.domain.trades.OpenTradeSnapshot
import kotlinx.datetime.Instant
import kotlin.math.max
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class VisibleOpenTradeCache : UserScoped {
    private val snapshotMutex = Semaphore(1)
    // TODO: rethink this stupid ass race condition
    private var visibleOpenTradeId: String? = null

    // tradeId and time should always line up with the snapshot, place into one class to make things
    // guaranteed
    private val lastViewedTrade = MutableStateFlow<OpenTradeCachedSnapshot?>(null)

    data class OpenTradeCachedSnapshot(
        val time: Instant,
        val snapshot: OpenTradeSnapshot,
    )

    /**
     * A stored snapshot survives only if its id or the visible id matches tradeId; any other id
     * wipes it. Either branch returns the same StateFlow and marks tradeId visible.
     */
    private fun find(tradeId: String): MutableStateFlow<OpenTradeCachedSnapshot?> {
        val lastTradeId = lastViewedTrade.value?.snapshot?.trade?.details?.id
        return if (lastTradeId != null && lastTradeId == tradeId || visibleOpenTradeId == tradeId) {
            // the case where the cached trade is open
            visibleOpenTradeId = tradeId
            lastViewedTrade
        } else {
            visibleOpenTradeId = tradeId
            lastViewedTrade.value = null
            lastViewedTrade
        }
    }

    private fun get(tradeId: String): OpenTradeSnapshot? =
        find(tradeId).value?.let { updateTimer(it.snapshot, it.time) }

    /**
     * Integer division truncates partial seconds: timerSeconds 90 stored 30.5 s ago gives 90 - 30
     * = 60, and stored 120 s ago clamps to 0. A timer of zero or less is returned unchanged.
     */
    fun updateTimer(snapshot: OpenTradeSnapshot, time: Instant): OpenTradeSnapshot {
        if (snapshot.trade.status.timerSeconds > 0) {
            val diffSeconds = ((now().toEpochMilliseconds() - time.toEpochMilliseconds()) / 1000).toInt()
            return snapshot.copy(
                trade = snapshot.trade.copy(
                    status = snapshot.trade.status.copy(
                        timerSeconds = max(0, snapshot.trade.status.timerSeconds - diffSeconds)
                    )
                )
            )
        }
        return snapshot
    }

    fun asFlow(tradeId: String): Flow<OpenTradeSnapshot?> {
        // Emissions for another trade's snapshot map to null, and the timer is recomputed only
        // when the flow emits.
        return find(tradeId).map { cached ->
            cached?.takeIf { it.snapshot?.trade?.details?.id == tradeId }
                ?.let { updateTimer(it.snapshot, it.time) }
        }
    }

    fun isVisible(tradeId: String): Boolean {
        return visibleOpenTradeId == tradeId
    }

    fun closeVisibleOpenTrade() {
        visibleOpenTradeId = null
    }

    data class SnapshotUpdate(
        val old: OpenTradeSnapshot,
        val new: OpenTradeSnapshot,
    ) {
        val differInState: Boolean
            get() = old.trade.status.state != new.trade.status.state
    }

    /**
     * The callback runs outside the permit, so a slow load does not block other calls. The result
     * is stored only when nothing was cached for id.
     */
    suspend fun init(id: String, callback: suspend () -> OpenTradeSnapshot) {
        val old = snapshotMutex.withPermit {
            get(id)
        }
        if (old == null) {
            val new = callback()
            snapshotMutex.withPermit {
                find(id).value = OpenTradeCachedSnapshot(now(), new)
            }
        }
    }

    suspend fun update(
        tradeId: String,
        callback: OpenTradeSnapshot.() -> OpenTradeSnapshot?,
    ): SnapshotUpdate? = snapshotMutex.withPermit {
        // Null from the lookup or from the callback leaves the cache untouched. old is already
        // timer-adjusted, so new is stamped with now() against that value.
        val old = get(tradeId) ?: return@withPermit null
        val new = callback(old) ?: return@withPermit null
        find(tradeId).value = OpenTradeCachedSnapshot(now(), new)
        SnapshotUpdate(old, new)
    }

    override fun invalidate() {
        visibleOpenTradeId = null
        lastViewedTrade.value = null
    }
}
