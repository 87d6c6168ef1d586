/*
 * Constraint block for the strip above the crop area: full parent width, from the parent's top
 * down to the crop area's top edge.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CropTopEdgeConstraints(
    private val cropArea: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(cropArea.top)

        // Filling to the constraints means a crop top at 150 gives a strip exactly 150 high.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
