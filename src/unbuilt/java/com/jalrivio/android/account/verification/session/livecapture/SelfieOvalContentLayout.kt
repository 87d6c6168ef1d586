/*
 * Holds the camera preview, session state, event callback, recording and timing state, and the
 * start, end and channel state together as one composable body of the (Composer, Int) shape that
 * Compose calls. When called, it first runs Compose's skip check and then writes Unit into
 * contentTracker.
 */
package com.jalrivio.android.account.verification.session.livecapture

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import g3.y1_2
import j4.m_2
import j4.z
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.l0_2

private class SelfieOvalContentLayout(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: y1_2<*>,
    private val scope: m_2,
    private val channel: Channel<z>,
    private val start: MutableState<z?>,
    private val end: MutableState<z?>,
    private val state: VerificationSessionContract.State,
    private val previewView: PreviewView,
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
    private val selfieVideoTimeState: MutableState<Int>,
    private val recordingStarted: MutableState<Boolean>,
    private val videoCapture: MutableState<*>,
    private val recording: l0_2<*>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val selfieVideoTimePerState: Long,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits equal to 2 mean the caller reported no change, so when the composer also
        // allows skipping, the whole group is skipped and nothing below runs; any other flag value
        // falls through to the body.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        contentTracker.value = Unit
        throw NullPointerException()
    }
}
