/*
 * Places the crop area between the back button, the actions and the message so that it keeps the
 * document's aspect ratio. One side fills its constraints and the ratio fixes the other side.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.Dimension
import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.jalrivio.android.extensions.getDisplaySize
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

private class CaptureTopConstraints(
    private val context: Context,
    private val state: VerificationSessionContract.State,
    private val backButton: ConstrainedLayoutReference,
    private val actions: ConstrainedLayoutReference,
    private val message: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // The display size is read on every invocation, so constraints computed again after a
        // rotation see the new orientation.
        val (width, height) = this.context.getDisplaySize()
        if (this.state.isLandscapeForced) {
            scope.start.linkTo(this.backButton.end, 16.dp)
            scope.end.linkTo(this.actions.start, 16.dp)
            scope.top.linkTo(scope.parent.top, 16.dp)
            // Unlike the portrait branch this link has no margin, so in landscape the area can run
            // right up to the top of the message.
            scope.bottom.linkTo(this.message.top)
            scope.width = Dimension.fillToConstraints
            scope.height = Dimension.ratio(this.state.captureDocument.cropAreaType.aspectRatio)
        } else {
            scope.start.linkTo(scope.parent.start, 16.dp)
            scope.end.linkTo(scope.parent.end, 16.dp)
            scope.top.linkTo(this.backButton.bottom, 16.dp)
            scope.bottom.linkTo(this.message.top, 16.dp)
            // Portrait displays keep the crop area's ratio on the other side.
            if (width < height) {
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.ratio(this.state.captureDocument.cropAreaType.aspectRatio)
            } else {
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.ratio(this.state.captureDocument.cropAreaType.aspectRatio)
            }
        }
    }
}
