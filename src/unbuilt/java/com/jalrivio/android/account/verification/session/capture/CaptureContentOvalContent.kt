/*
 * Holds the capture step, an ImageCapture, the event callback, the session state, a context and
 * several holders and a channel. It is invoked with a composer and an integer of change flags.
 */
package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import androidx.camera.core.ImageCapture
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import g3.y1_2
import kotlinx.coroutines.channels.Channel
import q1.b1_2
import q1.i0_2
import q1.m_2

class CaptureContentOvalContent(
    private val contentTracker: b1_2<Unit>,
    private val compositionSource: y1_2,
    private val scope: j4.m_2,
    private val channel: Channel<j4.z>,
    private val start: b1_2<j4.z?>,
    private val end: b1_2<j4.z?>,
    private val step: VerificationSessionStep.Capture,
    private val imageCapture: ImageCapture,
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
    private val state: VerificationSessionContract.State,
    private val context: Context,
) : (m_2, Int) -> Unit {

    /**
     * The change check keeps only the low two bits of changed. For example, changed = 6 gives 6
     * and 3 = 2, so the composer is consulted, while changed = 1 gives 1 and goes straight on.
     */
    override fun invoke(composer: m_2, changed: Int) {
        // Skip the content when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val composerImpl = composer as i0_2
            if (composerImpl.A()) {
                composerImpl.R()
                return
            }
        }
        // contentTracker is written only on the path that did not return early.
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
