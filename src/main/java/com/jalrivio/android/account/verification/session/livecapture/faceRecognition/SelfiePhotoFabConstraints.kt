package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import j4.f_2
import j4.g_2
import app.auth.options.e_2
import app.auth.options.l_2

/**
 * Links the element to the selfie photo FAB and to the parent,
 * with a 16 margin each.
 */
internal class SelfiePhotoFabConstraints(
  private val selfiePhotoFab: g_2
) : (f_2) -> Unit {
  override fun invoke(constrainAs: f_2) {
    with(constrainAs) {
      // Only two links are set here. The f side sits 16 from the FAB's d anchor, and the g side
      // sits 16 from the parent.
      l_2.k(f, selfiePhotoFab.d, 16f, 4)
      e_2.m(g, c.g, 16f, 4)
    }
  }
}
