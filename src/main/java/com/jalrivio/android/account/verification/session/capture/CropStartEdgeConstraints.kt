/*
 * Constraint block for the strip to the start side of the crop area, from the parent's start edge
 * to the crop area's start.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CropStartEdgeConstraints(
    private val cropArea: ConstrainedLayoutReference,
    private val topEdge: ConstrainedLayoutReference,
    private val bottomEdge: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(cropArea.start)
            // Vertically it is bounded by the top strip's bottom and the bottom strip's top. With
            // strips ending at 200 and starting at 600, it is 400 high and matches the crop band.
            top.linkTo(topEdge.bottom)
            bottom.linkTo(bottomEdge.top)

            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
