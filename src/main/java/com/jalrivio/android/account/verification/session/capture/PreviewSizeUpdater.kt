package com.jalrivio.android.account.verification.session.capture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

internal class PreviewSizeUpdater(
    private val previewSize: MutableState<Size?>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(anchor: LayoutCoordinates) {
        // Window bounds are clipped to the window and its parents, so this is the visible area
        // rather than the measured size.
        previewSize.value = anchor.boundsInWindow().size
    }
}
