/*
 * Supplies the ConstraintLayout constraints for one child that sits below the selfie animation.
 * Whether the session state forces landscape decides its side anchors and its bottom edge.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

internal class BackButtonConstraints(
    private val state: VerificationSessionContract.State,
    private val backButton: ConstrainedLayoutReference,
    private val actions: ConstrainedLayoutReference,
    private val selfieAnimation: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // In forced landscape the child fits in the row between backButton and actions, 32dp clear
        // of each and 8dp above the parent bottom; otherwise it spans the parent with 32dp side
        // margins and rests 16dp above actions.
        if (state.isLandscapeForced) {
            constrainAs.start.linkTo(backButton.end, 32.dp)
            constrainAs.end.linkTo(actions.start, 32.dp)
            constrainAs.bottom.linkTo(constrainAs.parent.bottom, 8.dp)
        } else {
            constrainAs.start.linkTo(constrainAs.parent.start, 32.dp)
            constrainAs.end.linkTo(constrainAs.parent.end, 32.dp)
            constrainAs.bottom.linkTo(actions.top, 16.dp)
        }
        // Both orientations use this top link, and fillToConstraints then stretches the width
        // across the gap between the side anchors, e.g. from parent start + 32dp to parent end −
        // 32dp in portrait.
        constrainAs.top.linkTo(selfieAnimation.bottom)
        constrainAs.width = Dimension.fillToConstraints
    }
}
