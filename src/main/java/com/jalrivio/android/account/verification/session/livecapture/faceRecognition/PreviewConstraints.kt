package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import j4.f_2
import app.auth.options.e_2
import app.auth.options.l_2

/**
 * Constraint layout for the camera preview.
 * Linked to three edges of the parent.
 */
internal object PreviewConstraints : (f_2) -> Unit {
  /**
   * Unlike ActionButtonConstraints, no g link is set, so that side is left open by these calls.
   */
  override fun invoke(constrainAs: f_2) {
    with(constrainAs) {
      l_2.k(d, c.d, 0.0f, 6)
      l_2.k(f, c.f, 0.0f, 6)
      e_2.m(e, c.e, 0.0f, 6)
    }
  }
}
