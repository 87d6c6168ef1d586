/*
 * Toggles the selfie video recording on each call: a call while not recording starts a timed
 * recording, the next one stops it. It shares the started flag, the recording reference and the
 * time state with the timer coroutine it launches. When the recording finalizes, the saved file
 * goes to the session as an event, or an error event is sent if no shared file can be made.
 */
package com.jalrivio.android.account.verification.session.livecapture

import android.content.Context
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.jalrivio.android.R
import com.jalrivio.android.extensions.asSharedFile
import com.jalrivio.shared.features.account.ui.verification.session.SelfieVideoTimeState
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RecordingToggleAction(
    private val recordingStarted: MutableState<Boolean>,
    private val videoCapture: MutableState<VideoCapture<Recorder>?>,
    private val recording: Ref.ObjectRef<Recording?>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val selfieVideoTimeState: MutableState<SelfieVideoTimeState>,
    private val SELFIE_VIDEO_TIME_PER_STATE: Long,
    private val onEvent: (VerificationSessionContract.Event) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!recordingStarted.value) {
            // With no VideoCapture bound yet the call does nothing and the flag stays false, so a
            // later tap tries again.
            videoCapture.value?.let { videoCapture ->
                recordingStarted.value = true
                val name = "yyyy-MM-dd-HH-mm-ss-SSS"
                val dirs = context.externalCacheDirs
                val mediaDir = dirs.firstOrNull()?.let {
                    File(it, context.getString(R.string.app_name)).apply { mkdirs() }
                }
                // The timer is launched before the recording starts and gets the state holder
                // itself, not the unwrapped capture value.
                coroutineScope.launch {
                    startSelfieVideoTimer(
                        context,
                        SELFIE_VIDEO_TIME_PER_STATE,
                        recordingStarted,
                        recording,
                        this@RecordingToggleAction.videoCapture,
                        selfieVideoTimeState,
                    )
                }
                // Output goes to an app-named subfolder of the first external cache dir; if there
                // is none or it could not be created, filesDir is used instead.
                val outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else context.filesDir
                val executor = ContextCompat.getMainExecutor(context)
                recording.element = startRecordingVideo(
                    context,
                    name,
                    videoCapture,
                    outputDirectory,
                    executor
                ) { event ->
                    if (event is VideoRecordEvent.Finalize) {
                        // Only Finalize is handled; since onEvent returns Unit, the error event is
                        // sent only when asSharedFile yields null.
                        val uri = event.outputResults.outputUri
                        uri.asSharedFile(context)?.let { sharedFile ->
                            onEvent(VerificationSessionContract.Event.OnVideoCaptureFileReceived(sharedFile))
                        } ?: onEvent(VerificationSessionContract.Event.OnCaptureError)
                    }
                }
            }
        } else {
            // Stopping sends no file itself; it arrives later through the Finalize branch above.
            recordingStarted.value = false
            recording.element?.stop()
        }
    }
}
