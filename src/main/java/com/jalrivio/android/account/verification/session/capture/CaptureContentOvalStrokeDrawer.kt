package com.jalrivio.android.account.verification.session.capture

import com.jalrivio.android.design.theme.Black
import p2.e_2
import p2.i_2

/**
 * Draws in Black with the captured stroke on every call.
 */
internal class CaptureContentOvalStrokeDrawer(
    private val stroke: i_2,
) : (e_2) -> Unit {

    override fun invoke(canvas: e_2) {
        e_2.T(canvas, Black, 0L, 0L, 0L, stroke, 238)
    }
}
