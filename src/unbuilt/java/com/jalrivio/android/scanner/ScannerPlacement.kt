/*
 * Hands layoutScope on to measurer.d, together with the measurables and placeableMap that
 * ScannerMeasurePolicy passed to measurer.e.
 */
package com.jalrivio.android.scanner

import e3.i1_2
import e3.s0_2
import j4.x

internal class ScannerPlacement(
    private val measurer: x,
    private val measurables: List<s0_2>,
    private val placeableMap: Map<s0_2, Any>
) : (i1_2) -> Unit {
    override fun invoke(
        layoutScope: i1_2
    ) {
        measurer.d(
            layoutScope,
            measurables,
            placeableMap
        )
    }
}
