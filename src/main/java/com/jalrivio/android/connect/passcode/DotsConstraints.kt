/*
 * Places an element 16 dp below the referenced dots element and stretches it across the parent, 16
 * dp in from each side.
 */
package com.jalrivio.android.connect.passcode

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import androidx.constraintlayout.compose.Dimension

internal class DotsConstraints(private val dots: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(anchor = dots.bottom, margin = 16.dp)
            start.linkTo(anchor = parent.start, margin = 16.dp)
            end.linkTo(anchor = parent.end, margin = 16.dp)
            // fillToConstraints sizes the width to the space between the side links, so on a 360
            // dp wide parent the element ends up 328 dp wide.
            width = Dimension.fillToConstraints
        }
    }
}
