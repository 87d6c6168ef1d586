/*
 * Binds a measurer to fixed measurables and a placeable map, then passes each call's argument with
 * both of them to measurer.d.
 */
package com.jalrivio.android.account.verification.session.livecapture

import e3.i1_2
import j4.x

private class ConstraintMeasureAction(
    private val measurer: x,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>,
) : Function1<i1_2, Unit> {
    override fun invoke(it: i1_2) {
        measurer.d(it, measurables, placeableMap)
    }
}
