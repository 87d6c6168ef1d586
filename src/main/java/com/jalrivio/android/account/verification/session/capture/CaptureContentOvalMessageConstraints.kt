/*
 * Places the message element of the capture screen, 32 dp in from its edges. In forced landscape
 * it becomes a column at the parent's end whose height fills from top to bottom. Otherwise it
 * spans the width and rests against the bottom, below the message reference.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

internal class CaptureContentOvalMessageConstraints(
    private val state: VerificationSessionContract.State,
    private val message: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Landscape links top, bottom and end to the parent with a margin of 32 and leaves start unlinked.
     */
    override fun invoke(scope: ConstrainScope) {
        when {
            state.isLandscapeForced -> {
                scope.apply {
                    val constraint = 32f

                    top.linkTo(parent.top, constraint.dp)
                    bottom.linkTo(parent.bottom, constraint.dp)
                    end.linkTo(parent.end, constraint.dp)

                    // With start left unlinked, the width keeps its default, and the element is
                    // anchored horizontally by its end alone.
                    height = Dimension.fillToConstraints
                }
            }

            else -> {
                scope.apply {
                    val constraint = 32f

                    start.linkTo(parent.start, constraint.dp)
                    end.linkTo(parent.end, constraint.dp)
                    // Only portrait links vertically, placing the element between message.bottom and parent.bottom.
                    linkTo(top = message.bottom, bottom = parent.bottom, bottomMargin = constraint.dp, bias = 1.0f)

                    // Because the bias is 1.0f, all spare vertical space goes above the element,
                    // so it rests 32 dp above the parent's bottom instead of centering below
                    // message.
                    width = Dimension.fillToConstraints
                }
            }
        }
    }
}
