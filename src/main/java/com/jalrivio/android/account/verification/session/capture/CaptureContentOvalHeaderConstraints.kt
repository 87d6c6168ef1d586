package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import com.jalrivio.android.extensions.getDisplaySize
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import j4.f_2
import j4.g_2
import j4.r_2
import app.auth.options.e_2
import app.auth.options.l_2

/**
 * Picks one of three layouts: forced landscape first, then the display-size comparison, then the
 * default.
 */
internal class CaptureContentOvalHeaderConstraints(
    private val context: Context,
    private val state: VerificationSessionContract.State,
    private val backButton: g_2,
    private val actions: g_2,
    private val message: g_2,
) : (f_2) -> Unit {

    override fun invoke(scope: f_2) {
        // Returns a single Long holding two 32-bit halves, which the second branch unpacks.
        val displaySize = context.getDisplaySize()

        when {
            // This branch is checked first, so forced landscape applies whatever the actual
            // display size is.
            state.isLandscapeForced -> {
                scope.apply {
                    val constraint = 16f

                    // Only in landscape do d and f attach to backButton and actions instead of c.
                    l_2.k(d, backButton.f, constraint, 4)
                    l_2.k(f, actions.d, constraint, 4)
                    e_2.m(e, c.e, constraint, 4)
                    e_2.m(g, message.e, 0.0f, 6)

                    ConstrainDimensions.setDimension(null, "spread", this)

                    c(r_2(null, state.captureDocument.cropAreaType.aspectRatio))
                }
            }

            // High half of the packed display size below its low half
            (displaySize shr 32).toInt() < (displaySize and 0xffffffffL).toInt() -> {
                scope.apply {
                    val constraint = 16f

                    l_2.k(d, c.d, constraint, 4)
                    l_2.k(f, c.f, constraint, 4)
                    e_2.m(e, backButton.g, constraint, 4)
                    e_2.m(g, message.e, constraint, 4)

                    // Here spread goes to setDimension and the aspect ratio to c; the else branch
                    // swaps the two.
                    ConstrainDimensions.setDimension(null, "spread", this)

                    c(r_2(null, state.captureDocument.cropAreaType.aspectRatio))
                }
            }

            else -> {
                scope.apply {
                    val constraint = 16f

                    l_2.k(d, c.d, constraint, 4)
                    l_2.k(f, c.f, constraint, 4)
                    e_2.m(e, backButton.g, constraint, 4)
                    e_2.m(g, message.e, constraint, 4)

                    c(r_2(null, "spread"))

                    ConstrainDimensions.setDimension(
                        null,
                        state.captureDocument.cropAreaType.aspectRatio,
                        this
                    )
                }
            }
        }
    }
}
