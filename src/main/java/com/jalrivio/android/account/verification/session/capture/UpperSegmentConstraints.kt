/*
 * Constrains the segment above the crop area. It spans the full parent width and runs from the
 * parent's top down to the crop area's top.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class UpperSegmentConstraints(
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
                anchor = parent.top
            )

            bottom.linkTo(
                anchor = cropArea.top
            )

            // Both dimensions fill their anchors: a crop area whose top sits 300 px below the
            // parent's top gives a segment 300 px tall.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
