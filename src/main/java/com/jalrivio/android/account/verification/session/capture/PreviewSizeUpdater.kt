/*
 * Layout callback that writes the node's size, taken from its bounds in the root, into shared
 * state. Any reader of that state sees the new size.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

internal class PreviewSizeUpdater(
    private val previewSize: MutableState<Size>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(anchor: LayoutCoordinates) {
        previewSize.value = anchor.boundsInRoot().size
    }
}
