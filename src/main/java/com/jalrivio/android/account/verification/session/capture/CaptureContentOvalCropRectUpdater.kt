package com.jalrivio.android.account.verification.session.capture

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import e3.x
import androidx.compose.runtime.MutableState

/**
 * Each call replaces cropRect, so only the rect from the latest point is kept.
 */
internal class CaptureContentOvalCropRectUpdater(
    private val cropRect: MutableState<Rect>,
) : (x) -> Unit {

    override fun invoke(point: x) {
        cropRect.value = point.boundsInRoot()
    }
}
