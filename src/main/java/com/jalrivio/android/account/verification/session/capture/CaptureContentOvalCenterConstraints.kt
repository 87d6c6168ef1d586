package com.jalrivio.android.account.verification.session.capture

import j4.f_2
import app.auth.options.e_2
import app.auth.options.l_2

/**
 * Has no state, so one instance serves every layout pass. It links d, f and e to the matching
 * members of c with no margin.
 */
internal object CaptureContentOvalCenterConstraints : (f_2) -> Unit {

    override fun invoke(scope: f_2) {
        // The trailing int of each link call is its default-argument mask
        scope.apply {
            l_2.k(d, c.d, 0.0f, 6)
            l_2.k(f, c.f, 0.0f, 6)
            e_2.m(e, c.e, 0.0f, 6)
        }
    }
}
