/*
 * Positions a layout element below the crop area. Whether landscape is forced decides its
 * horizontal anchors and its bottom edge, and the element then stretches to fill the width those
 * anchors leave.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

private class CaptureCropAreaConstraints(
    private val state: VerificationSessionContract.State,
    private val backButton: ConstrainedLayoutReference,
    private val actions: ConstrainedLayoutReference,
    private val cropArea: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        if (this.state.isLandscapeForced) {
            scope.start.linkTo(this.backButton.end, 32.dp)
            scope.end.linkTo(this.actions.start, 32.dp)
            scope.bottom.linkTo(scope.parent.bottom, 8.dp)
        } else {
            scope.start.linkTo(scope.parent.start, 32.dp)
            scope.end.linkTo(scope.parent.end, 32.dp)
            scope.bottom.linkTo(this.actions.top, 8.dp)
        }

        scope.top.linkTo(this.cropArea.bottom, 8.dp)
        // The width becomes the gap between the linked start and end, minus the margins. For
        // example, a 400dp-wide portrait parent gives 400 - 32 - 32 = 336dp.
        scope.width = Dimension.fillToConstraints
    }
}
