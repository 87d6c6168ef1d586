package com.jalrivio.android.account.verification.session.capture

import androidx.compose.ui.geometry.Rect
import e3.a0_2
import e3.x
import q1.b1_2

/**
 * Each call replaces cropRect, so only the rect from the latest point is kept.
 */
internal class CaptureContentOvalCropRectUpdater(
    private val cropRect: b1_2<Rect>,
) : (x) -> Unit {

    override fun invoke(point: x) {
        cropRect.value = a0_2.f(point)
    }
}
