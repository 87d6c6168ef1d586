package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint layout for the camera preview.
 * Linked to three edges of the parent.
 */
internal object PreviewConstraints : (ConstrainScope) -> Unit {
  /**
   * Unlike ActionButtonConstraints, no g link is set, so that side is left open by these calls.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      top.linkTo(parent.top)
    }
  }
}
