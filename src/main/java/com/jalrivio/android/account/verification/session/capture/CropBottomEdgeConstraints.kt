/*
 * Constraint block for the strip below the crop area: it spans the parent's full width and runs
 * from the crop area's bottom edge down to the parent's bottom.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CropBottomEdgeConstraints(
    private val cropArea: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(cropArea.bottom)
        bottom.linkTo(parent.bottom)

        // Both sizes stretch to the anchors, so a parent 800 high with the crop bottom at 600
        // gives a strip 200 high.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
