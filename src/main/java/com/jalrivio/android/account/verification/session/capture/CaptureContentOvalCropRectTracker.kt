/*
 * Records where a laid-out element sits: each call overwrites the shared cropRect state with the
 * element's bounds relative to the root, so whatever reads that state sees the latest rectangle.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState

internal class CaptureContentOvalCropRectTracker(
    private val cropRect: MutableState<Rect>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(point: LayoutCoordinates) {
        cropRect.value = point.boundsInRoot()
    }
}
