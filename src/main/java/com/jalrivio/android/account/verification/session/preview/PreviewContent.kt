/*
 * Draws the preview step of a verification session, where the user sees the file they captured or
 * picked and then either redoes it or uploads it. PreviewContent reads upload progress and errors
 * from the shared session state and the file and finish-dialog flag from the Preview step. It
 * reports every user action back through onEvent rather than changing state itself. A constraint
 * layout stacks the app bar, title, image or PDF thumbnail, an optional hint and a button row.
 * VerificationSuccessModal is the dialog shown once the step says verification is finished, and
 * its dismissal is also only reported as an event.
 */
package com.jalrivio.android.account.verification.session.preview

import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.DisplayErrorM3
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.composables.buttons.PreferredButtonHeight
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Concrete
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.RoundedButtonShape
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_Alabaster
import com.jalrivio.android.design.theme.White_SemiAlabaster
import com.jalrivio.android.trade.share.SharedFileThumbnail
import com.jalrivio.shared.domain.trades.FileMimeType
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.features.account.ui.verification.session.FinishVerificationDialogState
import com.jalrivio.shared.features.account.ui.verification.session.UploadDocumentState
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep

/**
 * Recomposes from state and step alone, so error display, dialog visibility, button enablement and
 * upload progress all follow the values the caller passes in on each recomposition.
 */
@Composable
fun PreviewContent(
    modifier: Modifier = Modifier,
    snackbarHostStState: SnackbarHostState,
    state: VerificationSessionContract.State,
    step: VerificationSessionStep.Preview,
    onEvent: (VerificationSessionContract.Event) -> Unit
) {
    // The error is reported through the snackbar host only while the upload state is Error, and it
    // is passed with the same host state the screen supplies.
    val uploadDocumentState = state.captureDocument.uploadDocumentState
    if (uploadDocumentState is UploadDocumentState.Error) {
        DisplayErrorM3(
            uploadDocumentState.error,
            snackbarHostStState
        )
    }

    // The modal is composed only while the step's dialog state is Visible. Tapping Finish or
    // dismissing the dialog sends OnFinishDialogAcknowledged, so the modal stays until the caller
    // changes that state.
    val finishVerificationDialogState = step.finishVerificationDialogState
    if (finishVerificationDialogState is FinishVerificationDialogState.Visible) {
        VerificationSuccessModal(
            message = finishVerificationDialogState.message,
            onDismiss = {
                onEvent(VerificationSessionContract.Event.OnFinishDialogAcknowledged)
            }
        )
    }

    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
    ) {
        // All five references are created on every composition, including message, even when no
        // hint text is drawn, so the image constraints below can name message whenever they need
        // it.
        val (appBar, title, image, message, actions) = createRefs()

        // Pressing back in the app bar sends the same OnBackClicked event as the Redo button.
        TitleAppBar(
            Modifier.constrainAs(appBar) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            "",
            {
                onEvent(VerificationSessionContract.Event.OnBackClicked)
            }
        )

        // The heading is chosen by MIME type: PDF files get the PDF title and every other type
        // gets the image title. The heading sits 24dp below the app bar with 32dp side margins.
        M3Text(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(appBar.bottom, 24.dp)
                start.linkTo(parent.start, 32.dp)
                end.linkTo(parent.end, 32.dp)
            },
            text = if (step.file.mimeType == FileMimeType.PDF) {
                stringResource(R.string.verification_camera_preview_pdf_title)
            } else {
                stringResource(R.string.verification_camera_preview_image_title)
            },
            color = Black_White_TextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        // PDFs are not rendered as a picture. They get a 60dp file thumbnail placed between the
        // title and the button row.
        if (step.file.mimeType == FileMimeType.PDF) {
            SharedFileThumbnail(
                modifier = Modifier.constrainAs(image) {
                    top.linkTo(title.bottom, 16.dp)
                    start.linkTo(parent.start, 32.dp)
                    end.linkTo(parent.end, 32.dp)
                    bottom.linkTo(actions.top, 16.dp)
                },
                file = step.file,
                size = 60.dp,
                nameColor = OuterSpace
            )
        } else {
            // The painter loads the file asynchronously from its URI string, and remember keeps
            // the same painter across recompositions.
            val painter = rememberAsyncImagePainter(Uri.parse(step.file.uri))
            Image(
                modifier = Modifier.constrainAs(image) {
                    top.linkTo(title.bottom, 16.dp)
                    start.linkTo(parent.start, 32.dp)
                    end.linkTo(parent.end, 32.dp)
                    // Selfies have no hint text, so the image reaches down to the buttons
                    if (state.captureDocument.documentType != VerificationDocumentType.SELFIE) {
                        // This branch is reached only for non-PDF files, and for those the hint
                        // below is composed exactly when the type is not SELFIE. So this
                        // constraint always points at a message that is present, for example a
                        // photographed ID card stacks image, 16dp, hint, 16dp, buttons.
                        bottom.linkTo(message.top, 16.dp)
                    } else {
                        bottom.linkTo(actions.top, 16.dp)
                    }
                    // With both dimensions set to fillToConstraints, the image takes all the space
                    // between its links, and ContentScale.Fit scales the picture inside that box
                    // without cropping.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }

        // The hint appears only for photographed documents, never for selfies or PDFs. The
        // condition must match the one used in the image constraints above, or the image would
        // link to a missing or unused reference.
        if (state.captureDocument.documentType != VerificationDocumentType.SELFIE &&
            step.file.mimeType != FileMimeType.PDF
        ) {
            M3Text(
                modifier = Modifier.constrainAs(message) {
                    start.linkTo(parent.start, 32.dp)
                    end.linkTo(parent.end, 32.dp)
                    // The hint is anchored from below, against the buttons, and the image above is
                    // stretched down to meet it.
                    bottom.linkTo(actions.top, 16.dp)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(R.string.verification_camera_preview_message_image_document),
                color = Black_White_TextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }

        // The row is pinned 16dp from the bottom and sides. Both buttons have weight 1f around a
        // fixed 16dp spacer, so they split the remaining width equally, each getting half of
        // (width minus 48dp).
        Row(
            modifier = Modifier.constrainAs(actions) {
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                bottom.linkTo(parent.bottom, 16.dp)
                width = Dimension.fillToConstraints
            }
        ) {
            // Redo sends OnBackClicked, the same as the app bar back action. It is disabled while
            // state.isUploading is true, so the file cannot be swapped mid-upload.
            OutlinedButton(
                onClick = {
                    onEvent(VerificationSessionContract.Event.OnBackClicked)
                },
                modifier = Modifier
                    .height(PreferredButtonHeight)
                    .weight(1f),
                enabled = state.isUploading.not(),
                shape = RoundedButtonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = White_Alabaster,
                    contentColor = ButtonCyprus
                ),
                border = ButtonDefaults.outlinedButtonBorder().copy(
                    width = 2.dp,
                    brush = SolidColor(ButtonCyprus)
                )
            ) {
                M3Text(text = stringResource(R.string.verification_camera_preview_redo))
            }

            // The fixed gap is subtracted before the weighted buttons share the width.
            Spacer(Modifier.width(16.dp))

            // The upload button switches to its loading content whenever state.isUploading is
            // true, showing the uploading label together with state.uploadProgress. The click
            // itself only sends OnUploadClicked.
            RoundedButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    onEvent(VerificationSessionContract.Event.OnUploadClicked)
                },
                loading = state.isUploading,
                loadingContent = {
                    LoadingContent(
                        content = stringResource(R.string.verification_camera_preview_uploading),
                        progressValue = state.uploadProgress
                    )
                }
            ) {
                M3Text(text = stringResource(R.string.verification_camera_preview_upload))
            }
        }
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun PreviewContentPreview() {
    PreviewTheme {
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun PreviewContentPreviewDark() {
    PreviewTheme {
    }
}

/**
 * Shows a fixed layout of a verified icon header, the given message and a Finish button. Both ways
 * of closing it call the same onDismiss callback.
 */
@Composable
internal fun VerificationSuccessModal(message: String, onDismiss: () -> Unit) {
    // Back presses and taps outside the dialog go to onDismissRequest, so they are reported
    // exactly like tapping Finish.
    Dialog(onDismissRequest = onDismiss) {
        // The card background is picked from the system dark-theme setting each time the dialog
        // composes: White_Alabaster in dark mode and Concrete otherwise.
        val backgroundColor = if (isSystemInDarkTheme()) White_Alabaster else Concrete
        Column(
            modifier = Modifier.background(backgroundColor, RoundedCornerShape(4.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header box rounds only its top corners, so it fits the 4dp rounded card beneath
            // it. Its padding is applied before fillMaxWidth, so the icon sits 32dp in from the
            // start edge.
            Box(
                modifier = Modifier
                    .background(White_SemiAlabaster, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                    .padding(32.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                // A tint of Color.Unspecified leaves the drawable's own colors unchanged instead
                // of recoloring it with the content color.
                Icon(
                    painter = painterResource(R.drawable.ic_verified),
                    contentDescription = null,
                    modifier = Modifier.size(50.dp),
                    tint = Color.Unspecified
                )
            }
            M3Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = Emperor,
                textAlign = TextAlign.Center
            )
            // The disabled container color is set here, but this call passes no enabled flag, so
            // the button is drawn with its normal colors.
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = onDismiss,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonCyprus,
                    contentColor = White,
                    disabledContainerColor = Cyprus_GrannySmith.copy(alpha = 0.12f)
                )
            ) {
                M3Text(text = stringResource(R.string.finish))
            }
        }
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = true,
    showSystemUi = true
)
/**
 * Renders the success modal in light mode with an empty message, so only the icon and the Finish
 * button show content.
 */
@Composable
fun VerificationSuccessModalPreview() {
    PreviewTheme {
        VerificationSuccessModal(
            message = "",
            onDismiss = {}
        )
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
    showSystemUi = true
)
/**
 * Renders the same modal with the night UI mode, which selects the dark-theme background branch in
 * VerificationSuccessModal.
 */
@Composable
fun VerificationSuccessModalPreviewDark() {
    PreviewTheme {
        VerificationSuccessModal(
            message = "",
            onDismiss = {}
        )
    }
}
