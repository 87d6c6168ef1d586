/*
 * Builds the constraints for one ConstraintLayout child from the session state: a column on the
 * end side in forced landscape, or a block under the message reference in portrait. Both branches
 * set width to fillToConstraints, so the side links decide the final width.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

internal class MessageConstraints(
    private val state: VerificationSessionContract.State,
    private val message: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Landscape sets no start link, so only the end side is anchored, 32dp in from the parent
        // edge, while top and bottom each keep 32dp from the parent.
        if (state.isLandscapeForced) {
            constrainAs.top.linkTo(constrainAs.parent.top, 32.dp)
            constrainAs.bottom.linkTo(constrainAs.parent.bottom, 32.dp)
            constrainAs.end.linkTo(constrainAs.parent.end, 32.dp)
            constrainAs.width = Dimension.fillToConstraints
        } else {
            constrainAs.start.linkTo(constrainAs.parent.start, 16.dp)
            constrainAs.end.linkTo(constrainAs.parent.end, 16.dp)
            // bias = 1f pushes the child to the bottom of the space between message.bottom and the
            // parent bottom, so it sits 32dp above the parent edge whenever that space is taller
            // than the child.
            constrainAs.linkTo(
                top = message.bottom,
                bottom = constrainAs.parent.bottom,
                bottomMargin = 32.dp,
                bias = 1f,
            )
            constrainAs.width = Dimension.fillToConstraints
        }
    }
}
