/*
 * Makes the same four calls against c as ScannerFillConstraints, but sets only d, and sets it with
 * a percentage instead of "spread".
 */
package com.jalrivio.android.scanner

import j4.f_2
import j4.r_2
import app.auth.options.e_2
import app.auth.options.l_2

internal object ScannerPercentConstraints : (f_2) -> Unit {
    override fun invoke(constrainedItem: f_2) {
        with(constrainedItem) {
            l_2.k(d, c.d, 0.0f, 6)
            l_2.k(f, c.f, 0.0f, 6)
            e_2.m(e, c.e, 0.0f, 6)
            e_2.m(g, c.g, 0.0f, 6)
            // The template turns the float into its text and appends a percent sign before it goes
            // into r_2. c is not called in this block.
            d(
                    r_2(
                            null,
                            "${60.000004f}%"
                    )
            )
        }
    }
}
