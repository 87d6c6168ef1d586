/*
 * Callback over a composer and an Int mask that either returns early or writes Unit into
 * contentTracker, the same kind of state ScannerMeasurePolicy reads while measuring.
 */
package com.jalrivio.android.scanner

import com.jalrivio.shared.features.scanner.ui.AddressScannerContract
import g3.y1_2
import j4.z
import kotlinx.coroutines.channels.Channel
import q1.b1_2
import q1.i0_2
import q1.m_2

internal class ScannerConstraintContent(
    private val contentTracker: b1_2<Unit>,
    private val scope: j4.m_2,
    private val channel: Channel<z>,
    private val start: b1_2<z?>,
    private val end: b1_2<z?>,
    private val onEvent: (AddressScannerContract.Event) -> Unit
) : (m_2, Int) -> Unit {
    private var compositionSource: y1_2? = null

    override fun invoke(composer: m_2, changed: Int) {
        // The early exit needs the low two bits of changed to be 2, for example 6 (binary 110),
        // and A() on the composer to return true.
        if ((changed and 3) == 2) {
            val composerImpl = composer as i0_2
            if (composerImpl.A()) {
                composerImpl.R()
                return
            }
        }
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
