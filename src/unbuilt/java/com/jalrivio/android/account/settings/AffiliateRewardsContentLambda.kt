/*
 * Compose content lambda for the affiliate rewards layout. It holds the layout scope, a channel,
 * two nullable states and the affiliate account. When the composer can skip, it skips to the group
 * end; otherwise it writes contentTracker before continuing.
 */
package com.jalrivio.android.account.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.jalrivio.shared.domain.account.NewAccountAffiliate
import kotlinx.coroutines.channels.Channel

class AffiliateRewardsContentLambda(
    private val contentTracker: MutableState<Unit>,
    private var compositionSource: g3.y1_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<j4.z>,
    private val start: MutableState<j4.z?>,
    private val end: MutableState<j4.z?>,
    private val affiliateAccount: NewAccountAffiliate,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p1 and 3) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
            return
        }
        // Assigning the tracker state means composition reads it, so later writes to it trigger
        // recomposition.
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
