package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint layout for the action button.
 * Linked to all four edges of the parent.
 */
internal object ActionButtonConstraints : (ConstrainScope) -> Unit {
  /**
   * These are the same links as PreviewConstraints plus the g link to the parent, all with zero
   * margin.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
    }
  }
}
