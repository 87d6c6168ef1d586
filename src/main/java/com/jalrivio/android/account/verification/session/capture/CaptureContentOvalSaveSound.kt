package com.jalrivio.android.account.verification.session.capture

import android.media.MediaActionSound
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep

/**
 * Does nothing unless the step is saving.
 */
internal suspend fun VerificationSessionStep.Capture.playSaveSound() {
    takeIf { it.isSaving }?.let {
        // Creates a new MediaActionSound on every call.
        MediaActionSound().play(0)
    }
}
