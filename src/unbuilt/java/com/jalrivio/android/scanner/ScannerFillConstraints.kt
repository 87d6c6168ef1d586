/*
 * Passes each of d, f, e and g with the same-named member of c at offset 0.0f, then gives d and c
 * r_2(null, "spread"). As an object it holds no state.
 */
package com.jalrivio.android.scanner

import j4.f_2
import j4.r_2
import app.auth.options.e_2
import app.auth.options.l_2

internal object ScannerFillConstraints : (f_2) -> Unit {
    override fun invoke(constrainedItem: f_2) {
        with(constrainedItem) {
            l_2.k(d, c.d, 0.0f, 6)
            l_2.k(f, c.f, 0.0f, 6)
            e_2.m(e, c.e, 0.0f, 6)
            e_2.m(g, c.g, 0.0f, 6)
            d(
                r_2(
                    null,
                    "spread"
                )
            )
            c(
                r_2(
                    null,
                    "spread"
                )
            )
        }
    }
}
