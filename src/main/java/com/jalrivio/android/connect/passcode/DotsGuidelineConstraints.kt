/*
 * Hangs an element directly from a horizontal guideline given by the caller, with no gap, and
 * centers it between the parent's start and end without side margins.
 */
package com.jalrivio.android.connect.passcode

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class DotsGuidelineConstraints(
    private val dotsGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(anchor = dotsGuideline)
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
        }
    }
}
