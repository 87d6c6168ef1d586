package com.jalrivio.android.account.verification.session.capture

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import e3.x
import androidx.compose.runtime.MutableState

/**
 * Each call overwrites cropRect; earlier points leave no trace.
 */
internal class CaptureContentOvalCropRectTracker(
    private val cropRect: MutableState<Rect>,
) : (x) -> Unit {

    override fun invoke(point: x) {
        cropRect.value = point.boundsInRoot()
    }
}
