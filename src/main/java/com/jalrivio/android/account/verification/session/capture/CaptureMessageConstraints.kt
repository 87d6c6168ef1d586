/*
 * Positions an element against the parent edges with 32dp margins. In landscape it is pinned to
 * the end side and stretched vertically; in portrait it is stretched across and pushed toward the
 * bottom.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

private class CaptureMessageConstraints(
    private val state: VerificationSessionContract.State,
    private val message: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        if (this.state.isLandscapeForced) {
            // In landscape only the end is linked horizontally, so the element keeps its own width
            // against the end edge while its height fills the parent minus 64dp.
            scope.top.linkTo(scope.parent.top, 32.dp)
            scope.bottom.linkTo(scope.parent.bottom, 32.dp)
            scope.end.linkTo(scope.parent.end, 32.dp)
            scope.height = Dimension.fillToConstraints
        } else {
            scope.start.linkTo(scope.parent.start, 32.dp)
            scope.end.linkTo(scope.parent.end, 32.dp)
            // Pinned below the message, biased to the bottom of the parent.
            scope.linkTo(this.message.bottom, scope.parent.bottom, bottomMargin = 32.dp, bias = 1.0f)
            scope.width = Dimension.fillToConstraints
        }
    }
}
