/*
 * Measure policy step that hands the placement scope, the measurables and the placeable map to the
 * measurer.
 */
package com.jalrivio.android.account.settings

class AffiliateRewardsMeasurePolicyLambda(
    private val measurer: j4.x,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>,
) : Function1<e3.i1_2, Unit> {
    override fun invoke(p0: e3.i1_2) {
        measurer.d(p0, measurables, placeableMap)
    }
}
