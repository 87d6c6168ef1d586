/*
 * Places and sizes the capture-area header from the session state and the current display size.
 * Forced landscape is checked first. Otherwise the comparison of display width and height chooses
 * between two layouts. In every branch one dimension fills the space between its links and the
 * other follows cropAreaType.aspectRatio, so the area keeps the document's proportions whichever
 * way the space runs.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import android.content.Context
import com.jalrivio.android.extensions.getDisplaySize
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

internal class CaptureContentOvalHeaderConstraints(
    private val context: Context,
    private val state: VerificationSessionContract.State,
    private val backButton: ConstrainedLayoutReference,
    private val actions: ConstrainedLayoutReference,
    private val message: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // The display size is read again on each invoke rather than stored in the instance, so
        // each application of this block uses the current size.
        val displaySize = context.getDisplaySize()

        when {
            state.isLandscapeForced -> {
                scope.apply {
                    val constraint = 16f

                    // Only in landscape do start and end attach to backButton and actions instead of the parent.
                    start.linkTo(backButton.end, constraint.dp)
                    end.linkTo(actions.start, constraint.dp)
                    top.linkTo(parent.top, constraint.dp)
                    // This bottom link has no margin, unlike the 16 dp that the other two branches
                    // leave above message.
                    bottom.linkTo(message.top)

                    width = Dimension.fillToConstraints

                    // With width spread between backButton and actions, the height comes from the
                    // aspect ratio. A narrow gap between those controls therefore also shortens
                    // the area.
                    height = Dimension.ratio(state.captureDocument.cropAreaType.aspectRatio)
                }
            }

            // Display narrower than it is tall
            displaySize.width < displaySize.height -> {
                scope.apply {
                    val constraint = 16f

                    start.linkTo(parent.start, constraint.dp)
                    end.linkTo(parent.end, constraint.dp)
                    top.linkTo(backButton.bottom, constraint.dp)
                    bottom.linkTo(message.top, constraint.dp)

                    // Here the width spreads and the height follows the aspect ratio; the else branch
                    // swaps the two.
                    width = Dimension.fillToConstraints

                    height = Dimension.ratio(state.captureDocument.cropAreaType.aspectRatio)
                }
            }

            else -> {
                // A square or wider display lands here. For example, with width 1080 and height
                // 1080 the < test fails, so height fills between backButton and message and width
                // is derived from the ratio.
                scope.apply {
                    val constraint = 16f

                    start.linkTo(parent.start, constraint.dp)
                    end.linkTo(parent.end, constraint.dp)
                    top.linkTo(backButton.bottom, constraint.dp)
                    bottom.linkTo(message.top, constraint.dp)

                    height = Dimension.fillToConstraints

                    width = Dimension.ratio(state.captureDocument.cropAreaType.aspectRatio)
                }
            }
        }
    }
}
