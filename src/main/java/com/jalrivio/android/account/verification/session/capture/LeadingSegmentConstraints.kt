/*
 * Constrains the segment on the start side of the crop area. Horizontally it runs from the
 * parent's start to the crop area's start. Vertically it runs from the bottom of topEdge to the
 * top of bottomEdge.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LeadingSegmentConstraints(
    private val cropArea: ConstrainedLayoutReference,
    private val topEdge: ConstrainedLayoutReference,
    private val bottomEdge: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(
        thisScope: ConstrainScope
    ) {
        thisScope.apply {
            start.linkTo(
                anchor = parent.start
            )

            end.linkTo(
                anchor = cropArea.start
            )

            top.linkTo(
                anchor = topEdge.bottom
            )

            bottom.linkTo(
                anchor = bottomEdge.top
            )

            // fillToConstraints stretches the child to the gap between its anchors: a crop area
            // starting 40 px in gives a 40 px wide segment. Without it, the child would keep its
            // own size and be centered in that gap.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
