package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.LayoutCoordinates

/** Updates the camera preview size from the bounds of its layout. */
internal class PreviewSizeUpdater(
  private val previewSize: MutableState<Size>
) : (LayoutCoordinates) -> Unit {
  /**
   * This reduces the same rectangle that CropRectUpdater stores to a Size, so both states come
   * from one layout value.
   */
  override fun invoke(it: LayoutCoordinates) {
    previewSize.value = it.boundsInRoot().size
  }
}
