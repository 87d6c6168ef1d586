/*
 * Plays the shutter click only while the capture step reports saving, creating a new
 * MediaActionSound on each call.
 */
package com.jalrivio.android.account.verification.session.capture

import android.media.MediaActionSound
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep

private inline fun playSaveSound(step: VerificationSessionStep.Capture) {
    if (step.isSaving) {
        MediaActionSound().play(MediaActionSound.SHUTTER_CLICK)
    }
}
