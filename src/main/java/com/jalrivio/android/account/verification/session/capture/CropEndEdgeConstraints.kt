/*
 * Constraint block for the strip to the end side of the crop area, from the crop area's end edge
 * to the parent's end.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CropEndEdgeConstraints(
    private val cropArea: ConstrainedLayoutReference,
    private val topEdge: ConstrainedLayoutReference,
    private val bottomEdge: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(cropArea.end)
            end.linkTo(parent.end)
            // The vertical span runs from the top strip's bottom to the bottom strip's top, so
            // this strip fills only the band beside the crop area and never overlaps the
            // full-width strips.
            top.linkTo(topEdge.bottom)
            bottom.linkTo(bottomEdge.top)

            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
