/*
 * Forces the passcode layout to measure again: it flips the remeasure flag that the measure policy
 * reads and marks the inline constraint set as dirty.
 */
package com.jalrivio.android.connect.passcode

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class PasscodeContentConstraintLayout3(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {

    override fun invoke() {
        this.remeasureRequesterState.value = !this.remeasureRequesterState.value
        this.constraintSet.knownDirty = true
    }
}
