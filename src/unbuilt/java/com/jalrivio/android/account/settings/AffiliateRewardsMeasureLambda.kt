/*
 * On its first run, or while either state is still null, it stores a new value in both start and
 * end. After that it sends each new value into the channel instead.
 */
package com.jalrivio.android.account.settings

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

class AffiliateRewardsMeasureLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<j4.z?>,
    private val end: MutableState<j4.z?>,
    private val channel: Channel<j4.z>,
) : Function0<Unit> {
    override fun invoke() {
        val transform = j4.z(scope.a.H_2())
        if (start.value == null || end.value == null) {
            start.value = transform
            end.value = start.value
        } else {
            // trySend does not suspend, and its result is ignored here.
            channel.trySend(transform)
        }
    }
}
