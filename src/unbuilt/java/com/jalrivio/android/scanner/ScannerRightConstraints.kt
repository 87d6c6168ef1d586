/*
 * Works like ScannerLeftConstraints with the cut moved to the other call: e is passed with cut.g
 * and g with c.g, while d and f go with c.d and c.f. d and c again get r_2(null, "spread").
 */
package com.jalrivio.android.scanner

import j4.f_2
import j4.g_2
import j4.r_2
import app.auth.options.e_2
import app.auth.options.l_2

internal class ScannerRightConstraints(
        private val cut: g_2
) : (f_2) -> Unit {
    override fun invoke(
            constrainedItem: f_2
    ) {
        with(constrainedItem) {
            l_2.k(d, c.d, 0.0f, 6)
            l_2.k(f, c.f, 0.0f, 6)
            e_2.m(e, cut.g, 0.0f, 6)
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
