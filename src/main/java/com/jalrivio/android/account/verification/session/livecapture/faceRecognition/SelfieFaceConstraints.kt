package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/**
 * Links the element to the parent with a 32 margin on two sides
 * and to the selfie image on the other two.
 */
internal class SelfieFaceConstraints(
  private val selfieImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      // The parent sides get a margin of 32. The top and bottom links use zero, tying this element to
      // the selfie image's own top and bottom.
      start.linkTo(parent.start, 32.dp)
      end.linkTo(parent.end, 32.dp)
      top.linkTo(selfieImage.top)
      bottom.linkTo(selfieImage.bottom)
      // The width spreads as in SelfieImageConstraints.
      constrainAs.width = Dimension.fillToConstraints
      constrainAs.visibility = Visibility.Visible
    }
  }
}
