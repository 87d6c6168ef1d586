package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links the element to the selfie image and to the parent,
 * spreading it over the space in between.
 */
internal class SelfieImageConstraints(
  private val selfieImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      // The e side links to the selfie image's g anchor rather than to the parent.
      top.linkTo(selfieImage.bottom)
      bottom.linkTo(parent.bottom)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
      // Width and height both spread, so both dimensions follow one rule.
      constrainAs.height = Dimension.fillToConstraints
      constrainAs.width = Dimension.fillToConstraints
    }
  }
}
