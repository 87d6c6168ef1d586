package com.jalrivio.android.account.verification.session.capture

import androidx.compose.ui.geometry.Rect
import e3.a0_2
import e3.x
import q1.b1_2

/**
 * Each call overwrites cropRect; earlier points leave no trace.
 */
internal class CaptureContentOvalCropRectTracker(
    private val cropRect: b1_2<Rect>,
) : (x) -> Unit {

    override fun invoke(point: x) {
        cropRect.value = a0_2.f(point)
    }
}
