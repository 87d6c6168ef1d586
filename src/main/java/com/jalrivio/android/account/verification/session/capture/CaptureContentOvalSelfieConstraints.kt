package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links top to selfieImage.bottom and the other three sides to the parent with no margin. Then it
 * gives both height and width the spread dimension.
 */
internal class CaptureContentOvalSelfieConstraints(
    private val selfieImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(selfieImage.bottom)
            bottom.linkTo(parent.bottom)

            start.linkTo(parent.start)
            end.linkTo(parent.end)

            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}
