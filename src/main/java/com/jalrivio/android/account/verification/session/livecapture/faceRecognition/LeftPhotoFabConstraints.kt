package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import j4.f_2
import j4.g_2
import app.auth.options.e_2
import app.auth.options.l_2

/**
 * Links the element to the left photo FAB, overlapping it by 16
 * and offset by 30.
 */
internal class LeftPhotoFabConstraints(
  private val leftPhotoFab: g_2
) : (f_2) -> Unit {
  override fun invoke(constrainAs: f_2) {
    with(constrainAs) {
      // The negative margin places the element 16 past the FAB's d anchor instead of away from it.
      l_2.k(f, leftPhotoFab.d, -16f, 4)
      e_2.m(g, leftPhotoFab.g, 30f, 4)
    }
  }
}
