/*
 * Measure policy for the passcode constraint layout. The Measurer sizes every child against the
 * inline constraint set and the chosen optimization level, and fills a Placeable map. The layout
 * then takes the size the Measurer returns and passes placement to
 * PasscodeContentConstraintLayout2Placement along with that same map.
 */
package com.jalrivio.android.connect.passcode

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class PasscodeContentConstraintLayout2(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map with each child's Placeable, and the placement step reads
        // it later, so the same instance must be passed to both.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // The value itself is unused, but reading it during measure subscribes this policy, so a
        // write from the content lambda triggers a new measure.
        val contentTracker = this@PasscodeContentConstraintLayout2.contentTracker.value // Read state
        val layoutSize = this@PasscodeContentConstraintLayout2.measurer.performMeasure(
            constraints,
            layoutDirection,
            this@PasscodeContentConstraintLayout2.constraintSet,
            measurables,
            placeableMap,
            this@PasscodeContentConstraintLayout2.optimizationLevel
        )
        // Read only to subscribe, so flipping the remeasure flag also forces this measure to run
        // again.
        val remeasureRequest = this@PasscodeContentConstraintLayout2.remeasureRequesterState.value // Read state

        val layoutWidth: Int = layoutSize.width
        val layoutHeight: Int = layoutSize.height

        return layout(
            layoutWidth,
            layoutHeight,
            PasscodeContentConstraintLayout2Placement(measurer, measurables, placeableMap)
        )
    }
}
