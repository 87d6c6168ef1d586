package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/**
 * Links the element to the left photo FAB, overlapping it by 16
 * and offset by 30.
 */
internal class LeftPhotoFabConstraints(
  private val leftPhotoFab: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      // The negative margin places the element 16 past the FAB's d anchor instead of away from it.
      end.linkTo(leftPhotoFab.start, (-16).dp)
      bottom.linkTo(leftPhotoFab.bottom, 30.dp)
    }
  }
}
