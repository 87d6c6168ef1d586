/*
 * Pins a layout element to the parent's bottom edge, with the same 16 dp margin on the start, end
 * and bottom sides.
 */
package com.jalrivio.android.connect.passcode

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * As an object with no state, one instance serves every layout that uses it.
 */
internal object BottomModifierConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(anchor = parent.start, margin = 16.dp)
            end.linkTo(anchor = parent.end, margin = 16.dp)
            bottom.linkTo(anchor = parent.bottom, margin = 16.dp)
        }
    }
}
