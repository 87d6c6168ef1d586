/*
 * Passes the measure scope, together with the fixed measurables and placeable map, to the
 * measurer's d call.
 */
package com.jalrivio.android.account.verification.session.capture

import e3.i1_2
import j4.x

class CaptureMeasureBlock(
    private val measurer: x,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>,
) : (i1_2) -> Unit {

    override fun invoke(scope: i1_2) {
        measurer.d(scope, measurables, placeableMap)
    }
}
