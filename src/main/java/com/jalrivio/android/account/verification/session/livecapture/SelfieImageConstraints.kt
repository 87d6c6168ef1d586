/*
 * Makes one child fill the area from the bottom of selfieImage down to the parent bottom, across
 * the full parent width.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SelfieImageConstraints(
    private val selfieImage: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(selfieImage.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)

        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)

        // Both dimensions come from the four links rather than the content; e.g. if selfieImage
        // ends 300dp down in an 800dp parent, the child is 500dp tall.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
