package com.jalrivio.android.account.verification.session.livecapture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.boundsInRoot
import e3.x

private class PreviewSizeMeasure(
    private val previewSize: MutableState<IntSize?>,
) : Function1<x, Unit> {
    /**
     * Overwrites previewSize on every call, so it holds the value from the latest coordinates.
     */
    override fun invoke(coordinates: x) {
        previewSize.value = coordinates.boundsInRoot().size
    }
}
