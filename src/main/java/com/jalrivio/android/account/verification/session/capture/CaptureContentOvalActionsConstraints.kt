/*
 * Constrains one element of the capture screen so that it sits below the capture area and beside
 * or above the actions. The instance holds the session state and four layout references and is
 * applied as a constrain block. invoke first sets the horizontal and bottom links from
 * state.isLandscapeForced, then the top link from the capture document type, and always ends by
 * setting the width.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract

internal class CaptureContentOvalActionsConstraints(
    private val state: VerificationSessionContract.State,
    private val backButton: ConstrainedLayoutReference,
    private val actions: ConstrainedLayoutReference,
    private val selfieImage: ConstrainedLayoutReference,
    private val cropArea: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when {
            // Landscape links start and end to backButton and actions, and bottom to the parent.
            // Otherwise start and end go to the parent and bottom goes to actions.top. All use margins of 32 and 8.
            state.isLandscapeForced -> {
                scope.apply {
                    val constraint = 32f

                    // Horizontally the element lies between the two side controls, so its usable
                    // width is whatever space they leave.
                    start.linkTo(backButton.end, constraint.dp)
                    end.linkTo(actions.start, constraint.dp)
                    bottom.linkTo(parent.bottom, 8.dp)
                }
            }

            else -> {
                scope.apply {
                    val constraint = 32f

                    start.linkTo(parent.start, constraint.dp)
                    end.linkTo(parent.end, constraint.dp)
                    bottom.linkTo(actions.top, 8.dp)
                }
            }
        }

        // A SELFIE document places the top 8 dp below selfieImage. Every other type, including any
        // added to the enum later, places it 8 dp below cropArea.
        when (state.captureDocument.documentType) {
            VerificationDocumentType.SELFIE ->
                scope.top.linkTo(selfieImage.bottom, 8.dp)

            else ->
                scope.top.linkTo(cropArea.bottom, 8.dp)
        }

        // Without fillToConstraints the width would wrap its content, and the 32 dp start and end
        // links would only center it instead of bounding it.
        scope.width = Dimension.fillToConstraints
    }
}
