package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import j4.f_2
import j4.g_2
import app.auth.options.e_2
import app.auth.options.l_2

internal class CaptureContentOvalActionsConstraints(
    private val state: VerificationSessionContract.State,
    private val backButton: g_2,
    private val actions: g_2,
    private val selfieImage: g_2,
    private val cropArea: g_2,
) : (f_2) -> Unit {

    override fun invoke(scope: f_2) {
        when {
            // Landscape links d and f to backButton and actions, and g to c. Otherwise d and f go
            // to c and g goes to actions.e. All use margins of 32 and 8.
            state.isLandscapeForced -> {
                scope.apply {
                    val constraint = 32f

                    l_2.k(d, backButton.f, constraint, 4)
                    l_2.k(f, actions.d, constraint, 4)
                    e_2.m(g, c.g, 8f, 4)
                }
            }

            else -> {
                scope.apply {
                    val constraint = 32f

                    l_2.k(d, c.d, constraint, 4)
                    l_2.k(f, c.f, constraint, 4)
                    e_2.m(g, actions.e, 8f, 4)
                }
            }
        }

        // Runs after the orientation branch in both cases. e attaches to selfieImage only for
        // SELFIE, and to cropArea for every other document type.
        when (state.captureDocument.documentType) {
            VerificationDocumentType.SELFIE ->
                e_2.m(scope.e, selfieImage.g, 8f, 4)

            else ->
                e_2.m(scope.e, cropArea.g, 8f, 4)
        }

        // Applied last and unconditionally, so both orientations get the spread dimension.
        ConstrainDimensions.setDimension(null, "spread", scope)
    }
}
