package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Updates the camera-preview crop rectangle as its layout changes.
 * @param cropRect The mutable-state wrapper around the crop rectangle.
 */
internal class CropRectUpdater(
  private val cropRect: MutableState<Rect>
) : (LayoutCoordinates) -> Unit {
  /**
   * This overwrites the value on every layout callback. CaptureAction reads whatever value is
   * current when the capture button is tapped.
   */
  override fun invoke(it: LayoutCoordinates) {
    cropRect.value = it.boundsInRoot()
  }
}
