/*
 * Placement step for the passcode constraint layout. Inside the Measurer's scope it places the
 * children, using the measurables and the Placeable map filled during measure, so it only works
 * after performMeasure has run.
 */
package com.jalrivio.android.connect.passcode

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class PasscodeContentConstraintLayout2Placement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(this.measurer) {
            placementScope.performLayout(this@PasscodeContentConstraintLayout2Placement.measurables, this@PasscodeContentConstraintLayout2Placement.placeableMap)
        }
    }
}
