/*
 * Runs a QR address scanner screen on top of a view model that owns all screen state and receives
 * every user and camera outcome as an event. On first composition the screen either reports the
 * camera permission as already granted or asks for it, and the answer comes back through the
 * launcher as another event. The state then decides what the screen shows: a message when the
 * camera is unavailable, the scanner layout when the preview is enabled, a dialog to open the app
 * settings, and a dialog to confirm a non-confident address. CameraPreview binds the back camera's
 * preview and an image analysis use case to the current lifecycle owner and collects the
 * analyzer's addresses for as long as it stays composed. When it leaves composition it unbinds all
 * use cases.
 */
package com.jalrivio.android.scanner

import android.content.Context
import android.content.pm.PackageManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.extensions.hasCameraPermission
import com.jalrivio.android.extensions.rememberPermissionLauncher
import com.jalrivio.android.extensions.requestCameraPermission
import com.jalrivio.android.extensions.startCollecting
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.features.scanner.ui.AddressScannerContract
import com.jalrivio.shared.features.scanner.ui.AddressScannerViewModel
import com.jalrivio.shared.features.scanner.ui.AddressState
import com.jalrivio.shared.features.scanner.ui.CameraAvailability
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * What the camera preview reports to the scanner layout.
 */
internal sealed class AddressScannerEvent {
    /**
     * Each variant is mapped to a wrapper in the when at the AddressScannerLayout call, so any new
     * variant needs a branch there.
     */
    data class AddressReceived(val address: String) : AddressScannerEvent()
    object AddressNotRecognised : AddressScannerEvent()
    data class CameraError(val availability: CameraAvailability) : AddressScannerEvent()
}

/**
 * Asks for the camera permission, then shows the preview with the crop area while the camera is
 * available; a denied permission shows the app settings dialog, a non-confident address asks the
 * user to confirm it.
 */
@Composable
internal fun AddressScannerScreen(
    crypto: Crypto,
    viewModel: AddressScannerViewModel = koinViewModel { parametersOf(crypto) }
) = JalriVioTheme {
    // Reading state through the Compose State delegate subscribes this composable, so each field
    // read below recomposes it when the view model emits.
    val state by viewModel.startCollecting()
    val onEvent = viewModel::onEvent
    val context = LocalContext.current
    // The result of the system permission dialog becomes an event, so the view model decides both
    // the granted and the refused flow.
    val permissionLauncher = rememberPermissionLauncher { granted ->
        onEvent(
            if (granted) AddressScannerContract.Event.OnCameraPermissionAccepted
            else AddressScannerContract.Event.OnCameraPermissionDenied
        )
    }
    // Keyed on Unit, this runs once each time the screen enters composition. If the permission is
    // already held, the system dialog is skipped and acceptance is reported directly.
    LaunchedEffect(Unit) {
        if (context.hasCameraPermission()) onEvent(AddressScannerContract.Event.OnCameraPermissionAccepted)
        else permissionLauncher.requestCameraPermission()
    }

    Scaffold(
        topBar = {
            TitleAppBar(
                title = stringResource(R.string.scan_qr_code),
                onBackClicked = { onEvent(AddressScannerContract.Event.OnBackClicked) }
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // A local copy lets the smart cast to Unavailable apply, which the
            // isUnableToRecogniseQrCodes read needs.
            val availability = state.availability
            // Unavailable takes priority: while it holds, the scanner layout is not composed even
            // if isPreviewEnabled is true.
            if (availability is CameraAvailability.Unavailable) {
                M3Text(
                    modifier = Modifier.padding(24.dp),
                    text = stringResource(
                        if (availability.isUnableToRecogniseQrCodes) R.string.camera_qr_recognistion_not_available
                        else R.string.camera_unavailable
                    )
                )
            } else if (state.isPreviewEnabled) {
                // viewModel::onEvent is a new bound reference on each recomposition, but bound
                // references to the same receiver and function compare equal. The wrappers are
                // therefore rebuilt only if the view model changes.
                val onAddressReceived = remember(onEvent) { ScannerAddressReceived(onEvent) }
                val onAddressNotRecognised = remember(onEvent) { ScannerNotRecognised(onEvent) }
                val onCameraAvailability = remember(onEvent) { ScannerCameraAvailabilityChanged(onEvent) }
                AddressScannerLayout { event ->
                    when (event) {
                        is AddressScannerEvent.AddressReceived -> onAddressReceived(event.address)
                        is AddressScannerEvent.AddressNotRecognised -> onAddressNotRecognised()
                        is AddressScannerEvent.CameraError -> onCameraAvailability(event.availability)
                    }
                }
            }
        }
    }

    if (state.isAppSettingsDialogVisible) {
        // Tapping outside the dialog and Cancel both send OnSettingsOpenDenied. Only the confirm
        // button sends OnSettingsOpenRequested.
        AlertDialog(
            onDismissRequest = { onEvent(AddressScannerContract.Event.OnSettingsOpenDenied) },
            confirmButton = {
                TextButton(onClick = { onEvent(AddressScannerContract.Event.OnSettingsOpenRequested) }) {
                    M3Text(text = stringResource(R.string.open_settings))
                }
            },
            dismissButton = {
                TextButton(onClick = { onEvent(AddressScannerContract.Event.OnSettingsOpenDenied) }) {
                    M3Text(text = stringResource(R.string.cancel))
                }
            },
            text = { M3Text(text = stringResource(R.string.camera_permission_denied)) }
        )
    }

    (state.addressState as? AddressState.Valid)?.takeIf { !it.isConfident }?.let { valid ->
        AlertDialog(
            onDismissRequest = { onEvent(AddressScannerContract.Event.OnNonConfidentAddressDiscarded) },
            confirmButton = {
                TextButton(onClick = { onEvent(AddressScannerContract.Event.OnNonConfidentAddressConfirmed) }) {
                    // This dialog is composed only while addressState is Valid with isConfident
                    // false. OK confirms the address, while Cancel or tapping outside discards it.
                    M3Text(text = stringResource(R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { onEvent(AddressScannerContract.Event.OnNonConfidentAddressDiscarded) }) {
                    M3Text(text = stringResource(R.string.cancel))
                }
            },
            title = { M3Text(text = stringResource(R.string.non_confident_address_title)) },
            text = {
                Column {
                    M3Text(text = stringResource(R.string.non_confident_address))
                    // The prefix and the scanned address are joined with one space.
                    M3Text(text = stringResource(R.string.non_confident_prefix) + " " + valid.scanned.address)
                }
            }
        )
    }
}

/**
 * The back camera's preview with the address analyzer bound to it. The analyzer's results go to
 * onAddressReceived / onAddressNotRecognised; a device without a camera, or a camera that can't
 * be bound, is reported as unavailable.
 */
@Composable
internal fun CameraPreview(
    modifier: Modifier,
    onAddressReceived: (String) -> Unit,
    onAddressNotRecognised: () -> Unit,
    onCameraAvailability: (CameraAvailability) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The analyzer is remembered so the instance collected below is the same one bindCamera
    // attaches to the image analysis.
    val analyzer = remember { AddressAnalyzer() }
    // collect suspends, so this effect runs until the composable leaves. Its key never changes, so
    // the collector keeps the callbacks it got on first composition.
    LaunchedEffect(analyzer) {
        analyzer.addresses().collect(CameraPreviewCollector(onAddressReceived, onAddressNotRecognised))
    }
    // On leaving composition the process-wide provider unbinds every use case, not only this
    // preview's. Failures there are swallowed by runCatching.
    DisposableEffect(Unit) {
        onDispose {
            val providerFuture = ProcessCameraProvider.getInstance(context)
            providerFuture.addListener({ runCatching { providerFuture.get().unbindAll() } }, ContextCompat.getMainExecutor(context))
        }
    }
    // The factory runs once per view, so the camera is bound once, with the lifecycle owner and
    // availability callback of that moment.
    AndroidView(
        modifier = modifier,
        factory = { viewContext ->
            PreviewView(viewContext).also { previewView ->
                bindCamera(viewContext, lifecycleOwner, previewView, analyzer, onCameraAvailability)
            }
        }
    )
}

private fun bindCamera(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    previewView: PreviewView,
    analyzer: AddressAnalyzer,
    onCameraAvailability: (CameraAvailability) -> Unit,
) {
    // Without any camera feature the provider is never requested and unavailability is reported
    // straight away.
    if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
        onCameraAvailability(CameraAvailability.Unavailable(isUnableToRecogniseQrCodes = false))
        return
    }
    val providerFuture = ProcessCameraProvider.getInstance(context)
    // The listener runs on the main thread once the provider future completes, so get() below does
    // not block.
    providerFuture.addListener({
        try {
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy on the main
            // executor, and hands it only the newest one.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(ContextCompat.getMainExecutor(context), analyzer)
            val provider = providerFuture.get()
            // Unbinding first clears earlier bindings, so a repeated bind does not stack use cases
            // on the provider.
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            // Available is reported only after binding succeeded.
            onCameraAvailability(CameraAvailability.Available)
        } catch (e: Exception) {
            // Any failure, such as the provider future failing or no back camera matching the
            // selector, ends up in the same unavailable state as a device with no camera.
            onCameraAvailability(CameraAvailability.Unavailable(isUnableToRecogniseQrCodes = false))
        }
    }, ContextCompat.getMainExecutor(context))
}
