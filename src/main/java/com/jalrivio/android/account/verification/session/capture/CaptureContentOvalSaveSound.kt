/*
 * Plays sound 0 of a shared MediaActionSound, but only while the capture step is saving. That
 * instance is created lazily on the first saving call and then kept.
 */
package com.jalrivio.android.account.verification.session.capture

import android.media.MediaActionSound
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep

private val saveSound by lazy { MediaActionSound() }

internal suspend fun VerificationSessionStep.Capture.playSaveSound() {
    takeIf { it.isSaving }?.let {
        // Reuses one MediaActionSound across calls.
        saveSound.play(0)
    }
}
