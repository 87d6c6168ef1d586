/*
 * Shows a modal bottom sheet over the caller's content that lets the user attach a camera photo, a
 * gallery file or a PDF, and reports either a SharedFile or a cancel that carries a camera-denied
 * flag. AttachmentSheet copies the caller's isVisible flag into a local showPickerSheet flag and
 * into the sheet state, and turns a close of an already shown sheet into a plain cancel.
 * AttachmentPickerContent holds the activity-result launchers, and every picker hands back a Uri
 * that AttachmentSheet converts with asSharedFile before calling onFileSelected. On the camera
 * path the target URI must be created and stored before the permission check, because the
 * permission callback starts the capture with that stored URI. AttachmentItem draws one tappable
 * row, and the two previews render the picker rows without the sheet.
 */
package com.jalrivio.android.trade.open.sheets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.OsloGray
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.extensions.asSharedFile
import com.jalrivio.android.extensions.hasCameraPermission
import com.jalrivio.android.extensions.shouldShowCameraRationale
import com.jalrivio.shared.domain.trades.FileMimeType
import com.jalrivio.shared.domain.trades.SharedFile
import com.jalrivio.shared.storage.files.AndroidFileSystem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentSheet(
    isVisible: Boolean,
    onFileSelected: (SharedFile) -> Unit,
    onSelectionCanceled: (cameraPermissionsDenied: Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Starts from isVisible and is set again by the effect below whenever isVisible changes; the
    // sheet also clears it on dismiss or after a result, so this flag and the caller's flag can
    // differ until isVisible changes again.
    var showPickerSheet by remember { mutableStateOf(isVisible) }

    LaunchedEffect(isVisible) {
        showPickerSheet = isVisible
    }

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // show and hide are suspending, animated calls; the checks skip the call when the sheet state
    // already matches the requested visibility.
    LaunchedEffect(isVisible) {
        if (isVisible && !sheetState.isVisible) {
            sheetState.show()
        } else if (!isVisible && sheetState.isVisible) {
            sheetState.hide()
        }
    }

    // Set once the sheet state has turned visible, so the hidden state before the first show is
    // not taken for a close.
    var sheetWasShown by remember { mutableStateOf(false) }

    // The sheet was closed while the caller still requests it visible
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) {
            sheetWasShown = true
        }
        // Reports a plain cancel (false) whenever the sheet state turns hidden after being shown
        // while isVisible is still true.
        if (isVisible && sheetWasShown && !sheetState.isVisible) {
            onSelectionCanceled(false)
        }
    }

    Box {
        content()

        // The ModalBottomSheet exists only while showPickerSheet is true, so clearing that flag
        // removes the sheet together with the picker content and its launchers.
        if (showPickerSheet) {
            // onDismissRequest only clears the local flag; the cancel for that close is reported
            // by the effect that watches sheetState.isVisible.
            ModalBottomSheet(
                onDismissRequest = { showPickerSheet = false },
                sheetState = sheetState,
                shape = MaterialTheme.shapes.large.copy(
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp)
                ),
                containerColor = Alabaster,
                dragHandle = { BottomSheetDefaults.DragHandle() }
            ) {
                // A Uri for which asSharedFile returns null is reported as a plain cancel (false).
                // onCameraPermissionChanged passes its flag straight through as
                // cameraPermissionsDenied, and the pickers below also call it with false when
                // nothing was picked.
                AttachmentPickerContent(
                    onUriSelected = {
                        it.asSharedFile(context)?.let { file -> onFileSelected(file)} ?: onSelectionCanceled(false)
                        showPickerSheet = false
                    },
                    onCameraPermissionChanged = {
                        onSelectionCanceled(it)
                        showPickerSheet = false
                    }
                )
            }
        }
    }
}

@Composable
private fun AttachmentPickerContent(
    onUriSelected: (Uri) -> Unit,
    onCameraPermissionChanged: (deniedForever: Boolean) -> Unit
) {
    Column(
        modifier =
        Modifier.fillMaxWidth().background(color = Alabaster)
    ) {
        val context = LocalContext.current

        // rememberSaveable keeps the capture target across recreation while the camera app is in
        // front, so the TakePicture callback can still read the URI it wrote to.
        val fileUri = rememberSaveable { mutableStateOf<Uri?>(null) }
        // TakePicture writes the image into the URI it was launched with and returns only a
        // success flag, so the picture is found through fileUri. A false result or a missing URI
        // reports a plain cancel.
        val capturePicture =
            rememberLauncherForActivityResult(
                ActivityResultContracts.TakePicture()
            ) { success: Boolean ->
                if (success && fileUri.value != null) {
                    onUriSelected(fileUri.value!!)
                } else {
                    onCameraPermissionChanged(false)
                }
            }

        // After the system permission dialog, a grant goes straight on to capture with the URI
        // created on click, and a refusal reports a cancel with the denied flag set to true.
        val permissionState =
            rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                val uri = fileUri.value
                if (isGranted && uri != null) {
                    capturePicture.launch(uri)
                } else {
                    onCameraPermissionChanged(true)
                }
            }

        var showPermissionRationale by remember { mutableStateOf(false) }

        AttachmentItem(
            title = stringResource(R.string.capture_photo),
            icon = painterResource(R.drawable.ic_camera),
            onClick = {
                fileUri.value = with(AndroidFileSystem) {
                    // A new file is created on every tap, before the permission branches, so all
                    // three branches can reach a stored URI: capture at once, show the rationale
                    // dialog, or request the permission.
                    createFileForPhotoCapture(context).toPublicUri(context)
                }
                if (context.hasCameraPermission()) {
                    fileUri.value?.let { capturePicture.launch(it) }
                } else if (context.shouldShowCameraRationale()) {
                    showPermissionRationale = true
                } else {
                    permissionState.launch(Manifest.permission.CAMERA)
                }
            })

        if (showPermissionRationale) {
            // The confirm button requests the permission again. Both the cancel button and a
            // dismiss outside the dialog close it and report a cancel with the denied flag set to
            // true.
            AlertDialog(
                onDismissRequest = {
                    showPermissionRationale = false
                    onCameraPermissionChanged(true)
                },
                confirmButton = {
                    TextButton(onClick = {
                        showPermissionRationale = false
                        permissionState.launch(Manifest.permission.CAMERA)
                    }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        showPermissionRationale = false
                        onCameraPermissionChanged(true)
                    }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                text = { PermissionRationaleContent() }
            )
        }

        // A null result means the picker was closed without a choice, which is reported as a plain
        // cancel.
        val selectPhoto =
            rememberLauncherForActivityResult(
                GetSupportedImages()
            ) {
                if (it != null) {
                    onUriSelected(it)
                } else {
                    onCameraPermissionChanged(false)
                }
            }

        AttachmentItem(
            title = stringResource(R.string.photo_gallery),
            subtitle = stringResource(R.string.photo_gallery_supported_types),
            icon = painterResource(R.drawable.ic_gallery),
            onClick = {
                selectPhoto.launch(Unit)
            })

        // OpenDocument is launched with the PDF MIME type only. As with the gallery picker, a null
        // result is reported as a plain cancel.
        val openDocument =
            rememberLauncherForActivityResult(
                ActivityResultContracts.OpenDocument()
            ) {
                if (it != null) {
                    onUriSelected(it)
                } else {
                    onCameraPermissionChanged(false)
                }
            }

        AttachmentItem(
            title = stringResource(R.string.select_document),
            subtitle = stringResource(R.string.select_document_supported_types),
            icon = painterResource(R.drawable.ic_document_pdf),
            onClick = {
                openDocument.launch(arrayOf(FileMimeType.PDF.code))
            }
        )
    }
}

@Composable
private fun AttachmentItem(
    title: String,
    subtitle: String? = null,
    icon: Painter,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole row, including its 16dp inset, reacts to taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(all = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 40dp box centres the 22dp icon and gives every row the same leading width, so
        // the titles line up. The icon has no content description because the title text names the
        // row.
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(size = 22.dp),
                tint = Cyprus_White
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            M3Text(
                title,
                color = OuterSpace,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            // The camera row passes no subtitle, so it shows only its title.
            if (subtitle != null) {
                M3Text(
                    subtitle,
                    color = OsloGray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

@Composable
@Preview
fun AttachmentPickerPreview() {
    PreviewTheme {
        // Renders only the picker rows, with no-op callbacks, outside any sheet.
        AttachmentPickerContent(
            onUriSelected = {},
            onCameraPermissionChanged = { _ ->
            })
    }
}

@Composable
@Preview
fun AttachmentPickerPreviewDark() {
    PreviewTheme {
        // Uses the same PreviewTheme call and the same no-op callbacks as the preview above.
        AttachmentPickerContent(
            onUriSelected = {},
            onCameraPermissionChanged = { _ ->
            })
    }
}

/** Opens the system picker for one file of the types a trade chat accepts (JPG, PNG or PDF). */
internal class GetSupportedImages : ActivityResultContract<Unit, Uri?>() {
    /**
     * The wildcard type lets EXTRA_MIME_TYPES narrow the choice to the three listed types.
     * CATEGORY_OPENABLE asks for URIs that can be opened as a stream.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(FileMimeType.PNG.code, FileMimeType.JPEG.code, FileMimeType.PDF.code))

    /**
     * Returns the picked URI only on RESULT_OK. A cancelled pick or a missing intent yields null,
     * which the gallery callback reports as a plain cancel.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}

/** Why the trade chat asks for the camera, shown before asking again. */
@Composable
private fun PermissionRationaleContent() {
    Text(stringResource(R.string.camera_permission_rationale_trades))
}
