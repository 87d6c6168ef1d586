/*
 * A () -> Unit that builds a z value from scope on each call. It then either stores that value as
 * both start and end or, once both are set, sends it to the channel.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.compose.runtime.MutableState
import j4.m_2
import j4.z
import kotlinx.coroutines.channels.Channel

private class SelfieOvalStartEndAction(
    private val scope: m_2,
    private val start: MutableState<z?>,
    private val end: MutableState<z?>,
    private val channel: Channel<z>,
) : () -> Unit {
    override fun invoke() {
        val pass = z(scope.a.H_2())
        // The first call with both null sets start and end to p1; a later call sends p2 and leaves
        // both at p1. If only one is set, both are overwritten. trySend does not suspend and its
        // result is ignored, so a value the channel refuses is simply not sent.
        if (start.value != null && end.value != null) {
            channel.trySend(pass)
        } else {
            start.value = pass
            end.value = start.value
        }
    }
}
