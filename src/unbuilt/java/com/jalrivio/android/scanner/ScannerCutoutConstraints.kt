/*
 * Passes d with cut.d and f with cut.f, then g with cut.e at offset 8.0f and final argument 4,
 * rather than the 0.0f and 6 used elsewhere.
 */
package com.jalrivio.android.scanner

import j4.f_2
import j4.g_2
import app.auth.options.e_2
import app.auth.options.l_2

internal class ScannerCutoutConstraints(
        private val cut: g_2
) : (f_2) -> Unit {
    override fun invoke(constrainedItem: f_2) {
        with(constrainedItem) {
            l_2.k(d, cut.d, 0.0f, 6)
            l_2.k(f, cut.f, 0.0f, 6)
            e_2.m(g, cut.e, 8.0f, 4)
        }
    }
}
