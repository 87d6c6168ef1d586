/*
 * Builds a one-argument function that passes its argument, together with the stored list and map,
 * to measurer.d on each call.
 */
package com.jalrivio.android.account.verification.session.capture

import e3.i1_2

class CaptureContentOvalMeasure(
    private val measurer: j4.x,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>,
) : (i1_2) -> Unit {

    override fun invoke(scope: i1_2) {
        measurer.d(scope, measurables, placeableMap)
    }
}
