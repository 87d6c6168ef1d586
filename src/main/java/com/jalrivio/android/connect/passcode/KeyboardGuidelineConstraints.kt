/*
 * Fits an element into the band between two horizontal guidelines given by the caller, and across
 * the parent's full width with no margins.
 */
package com.jalrivio.android.connect.passcode

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class KeyboardGuidelineConstraints(
    private val keyboardTopGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val keyboardBottomGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            top.linkTo(anchor = keyboardTopGuideline)
            bottom.linkTo(anchor = keyboardBottomGuideline)
            // Both dimensions use fillToConstraints, so the links above set the whole size; for
            // guidelines at 400 dp and 700 dp the element is 300 dp tall, and moving either
            // guideline resizes it.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
