/*
 * Chooses what the capture button shows from the face-recognition step passed in at construction.
 * It reads the step's isCapturing flag each time Content composes.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrivio.android.R
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep

/**
 * Main action button icon. Shows an indefinite loading spinner while the capture operation is
 * ongoing; otherwise, shows the camera icon.
 */
internal class ActionButtonIcon(
  private val step: VerificationSessionStep.FaceRecognitionCapture
) {

  /**
   * Declared as a RowScope extension, so it can only be called from inside a Row scope.
   */
  @Composable
  fun RowScope.Content() {
    // fillMaxSize makes the box take the whole slot, so the centring is relative to it, and the 16
    // dp padding insets both the spinner and the icon.
    Box(
      Modifier.fillMaxSize().padding(16.dp),
      contentAlignment = Alignment.Center
    ) {
      if (step.isCapturing) {
        // The indicator fills the padded box, so its size is the slot minus 16 dp on each side.
        ActivityIndicator(Modifier.fillMaxSize())
      } else {
        // contentDescription is null, so the icon gives accessibility services no label of its
        // own.
        Icon(
          painter = painterResource(R.drawable.ic_camera),
          contentDescription = null
        )
      }
    }
  }
}
