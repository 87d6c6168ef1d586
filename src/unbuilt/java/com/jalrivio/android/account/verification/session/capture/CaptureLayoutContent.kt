/*
 * Holds the references the capture layout's composable content needs and runs as that content. It
 * skips its group when the composer allows it; otherwise it first writes the content tracker
 * state.
 */
package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import g3.y1_2
import j4.z
import kotlinx.coroutines.channels.Channel

class CaptureLayoutContent(
    private val contentTracker: MutableState<Unit>,
    compositionSource: y1_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<z>,
    private val start: MutableState<z?>,
    private val end: MutableState<z?>,
    private val step: VerificationSessionStep.Capture,
    private val imageCapture: ImageCapture,
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
    private val context: Context,
    private val state: VerificationSessionContract.State,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the low two bits of changed are tested. For example, changed = 6 gives 6 and 3 = 2,
        // so the group is skipped if the composer is also skipping, while changed = 3 never skips.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
