package com.jalrivio.android.account.verification.session.livecapture

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.camera.video.VideoRecordEvent
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.jalrivio.android.R
import com.jalrivio.shared.features.account.ui.verification.session.SelfieVideoTimeState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Binds a preview and a video capture use case to the camera and returns the video capture use case.
 *
 * The camera provider is obtained with [context]; the recorder runs on the executor of [executorContext].
 * */
public   suspend fun  createVideoCaptureUseCase(
                                   context          :           Context,
                                   executorContext  :           Context,
                                   lifecycleOwner   :           LifecycleOwner,
                                   cameraSelector   :           CameraSelector,
    previewView:           PreviewView
)                   :         VideoCapture<Recorder> {

    // Preview
    val preview: Preview = Preview.Builder().build().apply {

        // The preview draws into previewView only through the surface supplied by its surface
        // provider.
        setSurfaceProvider(previewView.surfaceProvider)

    }

    // Build recorder with Quality.HD, falling back to a quality lower than or higher than Quality.FHD
    val qualitySelector = QualitySelector.from(

        Quality.HD, FallbackStrategy.lowerQualityOrHigherThan(
            Quality.FHD
        )
    )


    // Recorder events run on the executor of executorContext, which need not be the context used
    // for the camera provider.
    val recorder: Recorder = Recorder.Builder()
        .setExecutor(ContextCompat.getMainExecutor(executorContext))
        .setQualitySelector(qualitySelector)
        .build()

    val recordingVideoUseCase = VideoCapture.withOutput(recorder)

    // unbindAll drops use cases bound by earlier calls, so calling this again does not leave an
    // old preview or recorder attached.
    context.getCameraProvider().apply {

        // Unbind previous use cases before binding
        unbindAll()

        // Bind use cases to camera
        bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            recordingVideoUseCase  // <- Video record use case
        )
    }

    // Recordings must start from this returned use case, since it is the one bound to the camera.
    return recordingVideoUseCase

}


/**
 *
 * Enables a suspendable retrieval of the process camera provider.
 * */
suspend fun      Context.getCameraProvider(): ProcessCameraProvider = suspendCoroutine { continuation ->

        (ProcessCameraProvider.getInstance(this).also {

            cameraProvider ->

            cameraProvider.addListener({

                // The listener runs only after the future completes, so get() does not block here.
                // A failed future makes get() throw instead of resuming.
                continuation.resume(
                    cameraProvider.get()
                )

            },
            ContextCompat.getMainExecutor(this)
            )

        })

}

/**
 *
 *
 * Starts recording video of a live camera capture session into a timestamped .mp4 file
 * in the given output directory.
 *
 * */
      fun   startRecordingVideo(

    context            :           Context,                 // Event context
    filenameFormat     :           String,                  // Filename format property
    videoCapture       :           VideoCapture<Recorder>,  // Video capture use case with a recorder output
    outputDirectory    :           File,                    // Output directory
    executor           :           Executor,                // Executor responsible for processing
    consumer           :           Consumer<VideoRecordEvent>      // Functional accepting of event

): Recording {

    // Create the file output options for the recorder
    val name               = SimpleDateFormat(
        filenameFormat,
        Locale.US
    ).format(System.currentTimeMillis()) + ".mp4"

    // Locale.US keeps the formatted digits the same on every device locale. Two starts within the
    // same formatted time unit give the same file name.
    val file     = File(outputDirectory, name)
    val options  = FileOutputOptions.Builder(file).build()

    // Start recording to the file output.
    return videoCapture.output
        .prepareRecording(context, options)
        .start(executor, consumer)

}

/**
 * Walks the selfie video through its prompts while the recording lasts, one every [timePerState]
 * milliseconds: turn left, turn right, smile. Then it stops the recording and clears the prompt.
 */
suspend fun startSelfieVideoTimer(
    context: Context,
    timePerState: Long,
    recordingStarted: MutableState<Boolean>,
    recording: Ref.ObjectRef<Recording?>,
    videoCapture: MutableState<VideoCapture<Recorder>?>,
    selfieVideoTimeState: MutableState<SelfieVideoTimeState>,
) {
    val prompts = listOf(
        SelfieVideoTimeState.TurnLeft(context.getString(R.string.verification_selfie_turn_left)),
        SelfieVideoTimeState.TurnRight(context.getString(R.string.verification_selfie_turn_right)),
        SelfieVideoTimeState.Smile(context.getString(R.string.verification_selfie_smile)),
    )
    for (prompt in prompts) {
        // A recording stopped by the user ends the prompts early.
        if (!recordingStarted.value || videoCapture.value == null) return
        selfieVideoTimeState.value = prompt
        delay(timePerState)
    }
    if (recordingStarted.value) {
        recordingStarted.value = false
        recording.element?.stop()
    }
    selfieVideoTimeState.value = SelfieVideoTimeState.None()
}
