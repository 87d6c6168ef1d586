package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import j4.f_2
import j4.g_2
import j4.r_2
import app.auth.options.e_2
import app.auth.options.l_2

/**
 * Links the element to the selfie image and to the parent,
 * spreading it over the space in between.
 */
internal class SelfieImageConstraints(
  private val selfieImage: g_2
) : (f_2) -> Unit {
  override fun invoke(constrainAs: f_2) {
    with(constrainAs) {
      // The e side links to the selfie image's g anchor rather than to the parent.
      e_2.m(e, selfieImage.g, 0.0f, 6)
      e_2.m(g, c.g, 0.0f, 6)
      l_2.k(d, c.d, 0.0f, 6)
      l_2.k(f, c.f, 0.0f, 6)
      // Both c and d get the same "spread" value, so both dimensions follow one rule.
      constrainAs.c(r_2(null, "spread"))
      constrainAs.d(r_2(null, "spread"))
    }
  }
}
