/*
 * Each call flips remeasureRequesterState, so its value always changes, and sets constraintSet.v
 * to true.
 */
package com.jalrivio.android.scanner

import j4.p_2
import q1.b1_2

internal class ScannerRemeasureToggle(
    private val remeasureRequesterState: b1_2<Boolean>,
    private val constraintSet: p_2
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.v = true
    }
}
