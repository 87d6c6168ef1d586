package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import j4.f_2
import j4.g_2
import j4.r_2
import app.auth.options.e_2
import app.auth.options.l_2

internal class CaptureContentOvalMessageConstraints(
    private val state: VerificationSessionContract.State,
    private val message: g_2,
) : (f_2) -> Unit {

    /**
     * Landscape links e, g and f to c with a margin of 32 and leaves d unlinked.
     */
    override fun invoke(scope: f_2) {
        when {
            state.isLandscapeForced -> {
                scope.apply {
                    val constraint = 32f

                    e_2.m(e, c.e, constraint, 4)
                    e_2.m(g, c.g, constraint, 4)
                    l_2.k(f, c.f, constraint, 4)

                    c(r_2(null, "spread"))
                }
            }

            else -> {
                scope.apply {
                    val constraint = 32f

                    l_2.k(d, c.d, constraint, 4)
                    l_2.k(f, c.f, constraint, 4)
                    // Only portrait uses f_2.a, placing the element between message.g and c.g.
                    f_2.a(this, message.g, c.g, 0.0f, constraint, 1.0f, 52)

                    ConstrainDimensions.setDimension(null, "spread", this)
                }
            }
        }
    }
}
