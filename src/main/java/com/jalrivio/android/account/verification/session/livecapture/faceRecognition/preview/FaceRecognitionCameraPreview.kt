/*
 * Shows a CameraX preview inside Compose and binds the preview, still-capture and face-analysis
 * use cases to the lens chosen in the step. The camera provider arrives asynchronously on a
 * single-thread executor. At that point front and back camera availability is reported through
 * onEvent, and the provider is published as state. The AndroidView update block rebinds every use
 * case whenever the requested lens differs from the one recorded in the PreviewView's tag. After
 * each bind it reports flash support and the torch state, and the executor is shut down when the
 * composable leaves.
 */
package com.jalrivio.android.account.verification.session.livecapture.faceRecognition.preview

import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.analyzer.FaceAnalyzer
import com.jalrivio.shared.features.account.ui.verification.session.SelectedCamera
import com.jalrivio.shared.features.account.ui.verification.session.SensorAvailability
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import java.util.concurrent.Executors

/**
 * Used both when selectedCamera is neither FRONT nor BACK and as the tag before the first bind;
 * update never binds while lensFacing holds it.
 */
private const val NO_LENS = -1

@Composable
fun FaceRecognitionCameraPreview(
    modifier: Modifier = Modifier,
    imageCapture: ImageCapture,
    faceAnalyzer: FaceAnalyzer,
    step: VerificationSessionStep.FaceRecognitionCapture,
    onEvent: (VerificationSessionContract.Event) -> Unit
) {
    val context = LocalContext.current
    // Remembered so recomposition keeps one executor; the provider listener runs on it, so onEvent
    // and the state write happen off the main thread.
    val executor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(executor) {
        onDispose { executor.shutdown() }
    }

    // The fetch restarts whenever context, onEvent or executor changes, reporting sensor
    // availability again each time.
    val providerState = produceState<ProcessCameraProvider?>(
        initialValue = null,
        key1 = context,
        key2 = onEvent,
        key3 = executor
    ) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            try {
                // If provider initialization failed, get() throws; the catch only prints it, so
                // value stays null and no camera is ever bound.
                val provider = future.get()

                val hasBackCamera = provider.hasBackCamera()
                val hasFrontCamera = provider.hasFrontCamera()

                onEvent(
                    VerificationSessionContract.Event.OnSensorAvailability(
                        SensorAvailability(hasFrontCamera, hasBackCamera)
                    )
                )

                // Publishing the provider recomposes the AndroidView, letting update see it
                // non-null and perform the first bind.
                value = provider
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }, executor)
    }

    // Recomputed only when selectedCamera changes; for example, BACK yields LENS_FACING_BACK and
    // any other value yields NO_LENS.
    val lensFacing = remember(step.selectedCamera) {
        when (step.selectedCamera) {
            SelectedCamera.FRONT -> CameraSelector.LENS_FACING_FRONT
            SelectedCamera.BACK -> CameraSelector.LENS_FACING_BACK
            else -> NO_LENS
        }
    }

    // Kept across recompositions so the surface provider attached in factory stays valid through
    // every rebind.
    val preview = remember { Preview.Builder().build() }

    val cameraSensor = remember { mutableStateOf<CameraSensor>(CameraSensor.Unbound) }

    LaunchedEffect(key1 = cameraSensor.value) {
        (cameraSensor.value as? CameraSensor.Bound)?.let { bound ->
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    AndroidView(
        factory = { viewContext ->
            PreviewView(viewContext).apply {
                scaleType = PreviewView.ScaleType.FILL_CENTER
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                preview.setSurfaceProvider(surfaceProvider)
                // The view's tag holds the lens facing currently bound to it
                tag = NO_LENS
            }
        },
        modifier = modifier,
        update = { view ->
            val provider = providerState.value
            if (provider != null && lensFacing != NO_LENS) {
                // The tag starts as NO_LENS, which differs from both lens constants, so the first
                // eligible update always binds.
                val boundLens = view.tag
                // Rebind only when the requested lens differs from the bound one
                if (boundLens !is Int || lensFacing != boundLens) {
                    view.tag = lensFacing
                    // Detaches the earlier use cases, including the shared preview and
                    // imageCapture, so they can be bound to the new camera.
                    provider.unbindAll()

                    // A new analysis use case on each rebind; KEEP_ONLY_LATEST drops frames that
                    // arrive while faceAnalyzer is busy, and the analyzer runs on the main thread.
                    val analysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                        .apply {
                            setAnalyzer(ContextCompat.getMainExecutor(context), faceAnalyzer)
                        }

                    val selector = CameraSelector.Builder()
                        .requireLensFacing(lensFacing)
                        .build()

                    val camera = provider.bindToLifecycle(
                        lifecycleOwner,
                        selector,
                        preview,
                        imageCapture,
                        analysis
                    )
                    cameraSensor.value = CameraSensor.Bound(camera)

                    onEvent(
                        VerificationSessionContract.Event.OnFlashlightAvailability(
                            camera.cameraInfo.hasFlashUnit(),
                            camera.cameraInfo.torchState.value == TorchState.ON
                        )
                    )
                }
            }
        }
    )
}

/**
 * Builds a selector for the back lens and asks the provider whether any camera matches it.
 */
private fun ProcessCameraProvider.hasBackCamera(): Boolean {
    val selector = CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
        .build()
    return hasCamera(selector)
}

/**
 * Same check as hasBackCamera, for the front lens.
 */
private fun ProcessCameraProvider.hasFrontCamera(): Boolean {
    val selector = CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
        .build()
    return hasCamera(selector)
}
