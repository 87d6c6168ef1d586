/*
 * Passes each semantics receiver, together with the captured measurer, to b0_2.a.
 */
package com.jalrivio.android.scanner

import j4.b0_2
import j4.x
import o3.c0_2

internal class ScannerSemantics(
        private val measurer: x
) : (c0_2) -> Unit {
    override fun invoke(semantics: c0_2) {
        b0_2.a(semantics, measurer)
    }
}
