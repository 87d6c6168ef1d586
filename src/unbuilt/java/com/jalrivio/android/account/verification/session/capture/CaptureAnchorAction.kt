/*
 * Takes an anchor snapshot from the layout scope. The first call stores it in both start and end,
 * and every later call sends it into the channel instead.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import j4.z
import kotlinx.coroutines.channels.Channel

class CaptureAnchorAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<z?>,
    private val end: MutableState<z?>,
    private val channel: Channel<z>,
) : () -> Unit {

    override fun invoke() {
        val anchor = z(scope.a.H_2())
        // Once both states are set, later snapshots go through the channel.
        if (this.start.value != null && this.end.value != null) {
            channel.trySend(anchor)
            return
        }

        start.value = anchor
        // end copies start after start is assigned, so both states hold the same anchor.
        end.value = start.value
    }
}
