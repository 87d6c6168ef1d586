package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

import com.jalrivio.android.account.verification.session.capture.HashCombiner
import j4.c0_2
import j4.f_2
import j4.g_2
import app.auth.options.e_2
import app.auth.options.l_2

/**
 * Links the element to the parent with a 32 margin on two sides
 * and to the selfie image on the other two.
 */
internal class SelfieFaceConstraints(
  private val selfieImage: g_2
) : (f_2) -> Unit {
  override fun invoke(constrainAs: f_2) {
    with(constrainAs) {
      // The parent sides get a margin of 32. The e and g links use zero, tying this element to the
      // selfie image's own e and g anchors.
      l_2.k(d, c.d, 32f, 4)
      l_2.k(f, c.f, 32f, 4)
      e_2.m(e, selfieImage.e, 0.0f, 6)
      e_2.m(g, selfieImage.g, 0.0f, 6)
      // This passes the same null and "spread" arguments that SelfieImageConstraints gives to r_2.
      HashCombiner.applyDimension(null, "spread", constrainAs)
      j.setValue(constrainAs, f_2.l[2], c0_2.d)
    }
  }
}
