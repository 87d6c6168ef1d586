package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

/**
 * Links the element to the selfie photo FAB and to the parent,
 * with a 16 margin each.
 */
internal class SelfiePhotoFabConstraints(
  private val selfiePhotoFab: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    with(constrainAs) {
      // Only two links are set here. The f side sits 16 from the FAB's d anchor, and the g side
      // sits 16 from the parent.
      end.linkTo(selfiePhotoFab.start, 16.dp)
      bottom.linkTo(parent.bottom, 16.dp)
    }
  }
}
