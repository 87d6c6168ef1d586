package com.jalrivio.android.scanner

import e3.s0_2
import e3.t0_2
import e3.u0_2
import e3.v0_2
import j4.p_2
import j4.x
import q1.b1_2

internal class ScannerMeasurePolicy(
        private val contentTracker: b1_2<Unit>,
        private val measurer: x,
        private val constraintSet: p_2,
        private val optimizationLevel: Int,
        private val remeasureRequesterState: b1_2<Boolean>
) : t0_2 {
    override fun measure_3p2s80s(
            measureScope: v0_2,
            measurables: List<s0_2>,
            constraints: Long
    ): u0_2 {
        // A fresh map is built each pass. measurer.e fills it, and ScannerPlacement reads the same
        // instance when placing.
        val placeableMap = LinkedHashMap<s0_2, Any>()
        // Read so that a change of this state triggers a remeasure.
        contentTracker.value
        // Width is in the high 32 bits and height in the low 32 bits. For example,
        // 0x00000438_00000780 gives width 1080 and height 1920.
        val size = measurer.e(
                constraints,
                measureScope.layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
                optimizationLevel
        )
        // Read so that a change of this state triggers a remeasure.
        remeasureRequesterState.value
        // Width and height are packed into the high and low 32 bits.
        return v0_2.g0(
                measureScope,
                (size shr 32).toInt(),
                (size and 0xffffffffL).toInt(),
                ScannerPlacement(
                        measurer,
                        measurables,
                        placeableMap
                )
        )
    }
}
