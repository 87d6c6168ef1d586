package com.jalrivio.android.account.verification.session.capture

import j4.f_2
import j4.g_2
import j4.r_2
import app.auth.options.e_2
import app.auth.options.l_2

/**
 * Links e to selfieImage.g and the other three sides to c with no margin. Then it gives both c and
 * d the spread dimension.
 */
internal class CaptureContentOvalSelfieConstraints(
    private val selfieImage: g_2,
) : (f_2) -> Unit {

    override fun invoke(scope: f_2) {
        scope.apply {
            e_2.m(e, selfieImage.g, 0.0f, 6)
            e_2.m(g, c.g, 0.0f, 6)

            l_2.k(d, c.d, 0.0f, 6)
            l_2.k(f, c.f, 0.0f, 6)

            c(r_2(null, "spread"))
            d(r_2(null, "spread"))
        }
    }
}
