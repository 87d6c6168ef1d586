/*
 * Calls e_2.T on the receiver with black, the captured stroke, zero for all three Long arguments,
 * and 238.
 */
package com.jalrivio.android.scanner

import com.jalrivio.android.design.theme.black
import p2.e_2
import p2.i_2

internal class ScannerStrokeCanvas(
    private val stroke: i_2
) : (e_2) -> Unit {
    override fun invoke(drawShape: e_2) {
        e_2.T(
            drawShape,
            black,
            0L,
            0L,
            0L,
            stroke,
            238
        )
    }
}
