/*
 * Holds the trader profile screen's content as Loading, None, Error or a loaded Profile, and
 * Profile works out from the trader which volumes to show and how many are left over.
 */
package com.jalrivio.shared.features.profile.ui.trader

import com.jalrivio.shared.domain.trader.Trader
import com.jalrivio.shared.domain.trader.Volume
import com.ionspin.kotlin.bignum.decimal.BigDecimal

sealed class ProfileState {

    data class Profile(val trader: Trader) : ProfileState() {
        companion object {
            private const val MAX_VISIBLE_VOLUMES = 5
        }

        /**
         * Sorting happens before filtering, so the five volumes kept are the largest that are
         * positive or private.
         */
        val visibleVolumes: List<Volume>
            get() = trader.volumes
                .sortedByDescending { it.amount }
                .filter { volume ->
                    // Keep volumes with a positive amount or those flagged as private.
                    volume.amount > BigDecimal.ZERO || volume.isPrivateField
                }
                .take(MAX_VISIBLE_VOLUMES)

        /**
         * Counts only positive amounts, so seven positive volumes give 7 - 5 = 2 and three give 0
         * after clamping.
         */
        val moreVolumesCount: Int
            get() = (trader.volumes.filter { it.amount > BigDecimal.ZERO }.size - MAX_VISIBLE_VOLUMES)
                .coerceAtLeast(0)
    }

    data class Error(val error: Throwable) : ProfileState()

    object Loading : ProfileState()

    object None : ProfileState()

}
