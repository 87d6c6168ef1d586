/*
 * Each call, made as a no-argument callback, builds a new z from the scope and either writes it
 * into the start and end states or sends it to the channel once both states already hold values.
 */
package com.jalrivio.android.connect.passcode

import androidx.compose.runtime.MutableState

import j4.m_2
import j4.z

import kotlinx.coroutines.channels.Channel

class ConstraintLayoutReferenceSetter(
    private val scope: m_2,
    private val start: MutableState<z?>,
    private val end: MutableState<z?>,
    private val channel: Channel<z>,
) : () -> Unit {
    override fun invoke() {
        val reference = z(scope.a.H_2())
        // Once both states are set, further sets are queued instead of overwriting them
        if (start.value != null && end.value != null) {
            channel.trySend(reference)
        } else {
            start.value = reference
            // end copies the value just written to start, so this branch leaves both states
            // holding the same reference and the next call goes to the channel.
            end.value = start.value
        }
    }
}
