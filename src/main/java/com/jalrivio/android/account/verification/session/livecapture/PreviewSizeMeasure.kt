/*
 * Writes a layout's size, taken from its bounds in root coordinates, into shared mutable state
 * each time the callback runs, so readers of previewSize see the latest measured size.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.LayoutCoordinates

private class PreviewSizeMeasure(
    private val previewSize: MutableState<Size?>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        previewSize.value = coordinates.boundsInRoot().size
    }
}
