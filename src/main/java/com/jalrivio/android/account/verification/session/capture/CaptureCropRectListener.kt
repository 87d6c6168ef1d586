/*
 * Stores the bounds of a laid-out element in mutable state each time it is invoked, measured
 * relative to the root and clipped by its ancestors.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.LayoutCoordinates

private class CaptureCropRectListener(
    private val cropRect: MutableState<Rect>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        cropRect.value = coordinates.boundsInRoot()
    }
}
