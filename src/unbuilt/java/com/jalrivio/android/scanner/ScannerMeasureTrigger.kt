/*
 * On each call, wraps scope.a.H_2() in a new z, then either seeds the start and end holders or
 * sends the value to channel.
 */
package com.jalrivio.android.scanner

import j4.m_2
import j4.z
import kotlinx.coroutines.channels.Channel
import q1.b1_2

internal class ScannerMeasureTrigger(
        private val scope: m_2,
        private val start: b1_2<z?>,
        private val end: b1_2<z?>,
        private val channel: Channel<z>
) : () -> Unit {
    override fun invoke() {
        val measurable =
                z(
                    scope.a.H_2()
                )
        when {
            // When either holder is null, both get the same new z. Otherwise trySend hands it to
            // channel without suspending.
            start.value == null || end.value == null -> {
                start.value = measurable
                end.value = start.value
            }
            else -> channel.trySend(
                    measurable
            )
        }
    }
}
