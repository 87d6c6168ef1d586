/*
 * Singleton callback for slots that need a () -> Unit but no action.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition

/** Does nothing. */
internal object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}
