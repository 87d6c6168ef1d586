/*
 * Shows a CameraX preview inside Compose for a verification capture step and keeps the bound
 * camera in line with the step's selected lens, saving flag and flashlight setting. The camera
 * provider is fetched once on a background executor, which reports front and back camera
 * availability before publishing the provider. The view's update block then binds the chosen lens
 * with the preview and the caller's ImageCapture, records the bound camera and reports flash
 * availability. A separate effect toggles the torch once a camera is bound.
 */
package com.jalrivio.android.account.verification.session.capture

import android.content.Context
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.jalrivio.shared.features.account.ui.verification.session.Flashlight
import com.jalrivio.shared.features.account.ui.verification.session.SelectedCamera
import com.jalrivio.shared.features.account.ui.verification.session.SensorAvailability
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep
import java.util.concurrent.Executors

@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    imageCapture: ImageCapture,
    step: VerificationSessionStep.Capture,
    onEvent: (VerificationSessionContract.Event) -> Unit
) {

    val context = LocalContext.current
    // A single background thread runs the provider listener; it lives as long as this composable
    // and is shut down when the composable leaves composition.
    val executor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(executor) {
        onDispose { executor.shutdown() }
    }
    val providerState = produceState<ProcessCameraProvider?>(initialValue = null) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on that executor, so the availability event and the state assignment
        // happen off the main thread. Availability is sent before the provider is published, so it
        // reaches the caller before any binding.
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()

                val hasBackCam = provider.hasBackCamera()
                val hasFrontCam = provider.hasFrontCamera()
                val availability = SensorAvailability(hasFrontCam, hasBackCam)
                onEvent(
                    VerificationSessionContract.Event.OnSensorAvailability(availability)
                )
                value = provider
            } catch (e: Throwable) {
                // On failure the provider stays null, so bindCameraToPreview returns early on
                // every update and no camera is bound.
                e.printStackTrace()
            }
        }, executor)
    }

    // This is recomputed only when the selected camera changes. Any value other than FRONT or BACK
    // maps to NO_LENS, which makes binding a no-op.
    val lensFacing = remember(step.selectedCamera) {
        when (step.selectedCamera) {
            SelectedCamera.FRONT -> CameraSelector.LENS_FACING_FRONT
            SelectedCamera.BACK -> CameraSelector.LENS_FACING_BACK
            else -> NO_LENS
        }
    }
    // Holds the camera from the last bind so the torch effect can reach its controls; it stays
    // Unbound until a lens is first bound.
    val cameraSensor = remember { mutableStateOf<CameraSensor>(CameraSensor.Unbound) }
    val preview = remember {
        Preview.Builder().build()
    }

    // Update torch state
    LaunchedEffect(cameraSensor.value, step.flashlight) {
        val bound = cameraSensor.value as? CameraSensor.Bound ?: return@LaunchedEffect
        val flashlight = step.flashlight
        if (flashlight is Flashlight.Available) {
            // The torch changes only when its current state differs from the request. For example,
            // if the step asks for on while the torch reports off, enableTorch(true) is called; if
            // they match, nothing is sent.
            val isEnabled = bound.camera.cameraInfo.torchState.value == TorchState.ON
            if (isEnabled != flashlight.isEnabled) {
                bound.camera.cameraControl.enableTorch(flashlight.isEnabled)
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The update block re-runs on recomposition and when the provider state it reads changes, so
    // the camera binds as soon as the provider arrives.
    AndroidView(
        modifier = modifier,
        factory = { viewContext -> createPreviewView(preview, viewContext) },
        update = { view ->
            bindCameraToPreview(
                providerState, step, preview,
                lensFacing, lifecycleOwner, imageCapture,
                onEvent, cameraSensor, view
            )
        }
    )

}

/**
 * Sentinel lens value meaning no camera is bound or none is selected; it is stored in the
 * PreviewView tag.
 */
private const val NO_LENS = -1

private fun createPreviewView(preview: Preview, viewContext: Context) = PreviewView(viewContext).apply {
    scaleType = PreviewView.ScaleType.FILL_CENTER
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    // Connects the preview use case to this view's surface. The tag starts at NO_LENS, so the
    // first update with a valid lens always binds.
    preview.setSurfaceProvider(surfaceProvider)
    tag = NO_LENS
}

private fun bindCameraToPreview(
    providerState: State<ProcessCameraProvider?>,
    step: VerificationSessionStep.Capture,
    preview: Preview, lensFacing: Int,
    lifecycleOwner: LifecycleOwner,
    imageCapture: ImageCapture,
    onEvent: (VerificationSessionContract.Event) -> Unit,
    cameraSensor: MutableState<CameraSensor>,
    view: PreviewView
) {
    // Nothing can be bound until the provider has loaded.
    val provider = providerState.value ?: return
    if (step.isSaving) {
        // Unbind preview to stop camera feed.
        provider.unbind(preview)
        // Resetting the tag forces a full rebind once saving ends, even if the lens is unchanged.
        view.tag = NO_LENS
        return
    }
    if (lensFacing == NO_LENS) return

    val state = view.tag
    // The tag records the lens that is currently bound. With tag NO_LENS and lens FRONT, the
    // camera binds; a later update with FRONT does nothing, and switching to BACK rebinds.
    val same = state is Int && lensFacing == state
    if (!same) {
        view.tag = lensFacing
        // All use cases are released first so the new lens can take both the preview and the
        // ImageCapture.
        provider.unbindAll()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing).build()

        val camera = provider.bindToLifecycle(
            lifecycleOwner, cameraSelector,
            preview, imageCapture
        )
        cameraSensor.value = CameraSensor.Bound(camera)
        // Reports whether the new camera has a flash unit and whether its torch is already on, so
        // the caller can build its flashlight state.
        onEvent(
            VerificationSessionContract.Event.OnFlashlightAvailability(
                camera.cameraInfo.hasFlashUnit(),
                camera.cameraInfo.torchState.value == TorchState.ON
            )
        )
    }
}

/**
 * Asks the provider whether a camera with the required lens facing exists; this helper and the
 * front-camera one feed the availability event.
 */
private fun ProcessCameraProvider.hasBackCamera(): Boolean {
    val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
    return hasCamera(cameraSelector)
}

private fun ProcessCameraProvider.hasFrontCamera(): Boolean {
    val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
    return hasCamera(cameraSelector)
}
