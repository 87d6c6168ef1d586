/*
 * Passes d with cut.f and f with c.f through l_2.k, then e with topEdge.g and g with bottomEdge.e
 * through e_2.m, each at offset 0.0f and final argument 6, and then gives d and c r_2(null,
 * "spread"). Only the d and f calls differ from ScannerTopConstraints, which passes c.d and cut.d
 * there.
 */
package com.jalrivio.android.scanner

import j4.f_2
import j4.g_2
import j4.r_2
import app.auth.options.e_2
import app.auth.options.l_2

internal class ScannerBottomConstraints(
    private val cut: g_2,
    private val topEdge: g_2,
    private val bottomEdge: g_2
) : (f_2) -> Unit {
    override fun invoke(constrainedItem: f_2) {
        with(constrainedItem) {
            l_2.k(
                d,
                cut.f,
                0.0f,
                6
            )
            l_2.k(
                f,
                c.f,
                0.0f,
                6
            )
            e_2.m(
                e,
                topEdge.g,
                0.0f,
                6
            )
            e_2.m(
                g,
                bottomEdge.e,
                0.0f,
                6
            )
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
