/*
 * Constrains the segment below the crop area. It spans the full parent width and runs from the
 * crop area's bottom down to the parent's bottom.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LowerSegmentConstraints(
    private val cropArea: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        thisScope: ConstrainScope
    ) {
        thisScope.apply {
            start.linkTo(
                anchor = parent.start
            )

            end.linkTo(
                anchor = parent.end
            )

            top.linkTo(
                anchor = cropArea.bottom
            )

            bottom.linkTo(
                anchor = parent.bottom
            )

            // Both dimensions fill their anchors: with a 2000 px tall parent and the crop area
            // ending at 1400 px, the segment is 600 px tall.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
