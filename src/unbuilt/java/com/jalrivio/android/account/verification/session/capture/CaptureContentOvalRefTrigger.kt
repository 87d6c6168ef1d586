/*
 * On each call, builds a z from scope.a.H_2(). It stores that value in the start and end holders,
 * or sends it to channel when both holders already hold a value.
 */
package com.jalrivio.android.account.verification.session.capture

import j4.m_2
import j4.z
import kotlinx.coroutines.channels.Channel
import q1.b1_2

class CaptureContentOvalRefTrigger(
    private val scope: m_2,
    private val start: b1_2<z?>,
    private val end: b1_2<z?>,
    private val channel: Channel<z>,
) : () -> Unit {

    override fun invoke() {
        val measurable = z(scope.a.H_2())

        // Once both slots are filled, further values go through the channel
        when {
            this.start.value != null && this.end.value != null -> {
                // trySend does not suspend. If the channel cannot take the value, the call reports
                // failure instead of throwing, and the value goes nowhere else.
                channel.trySend(measurable)
            }

            else -> {
                this.start.value = measurable
                // After this branch both holders hold the same z, so the next call takes the
                // trySend branch.
                this.end.value = this.start.value
            }
        }
    }
}
