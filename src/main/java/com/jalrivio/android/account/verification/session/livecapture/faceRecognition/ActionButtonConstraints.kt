package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import j4.f_2
import app.auth.options.e_2
import app.auth.options.l_2

/**
 * Constraint layout for the action button.
 * Linked to all four edges of the parent.
 */
internal object ActionButtonConstraints : (f_2) -> Unit {
  /**
   * These are the same links as PreviewConstraints plus the g link to the parent, all with zero
   * margin.
   */
  override fun invoke(constrainAs: f_2) {
    with(constrainAs) {
      e_2.m(e, c.e, 0.0f, 6)
      e_2.m(g, c.g, 0.0f, 6)
      l_2.k(d, c.d, 0.0f, 6)
      l_2.k(f, c.f, 0.0f, 6)
    }
  }
}
