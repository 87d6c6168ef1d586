/*
 * Builds the screen shown before the user captures or uploads one verification document, with a
 * title, an optional front/back label, an icon, an instruction message and one or two action
 * buttons. Every choice on the screen comes from state.captureDocument: its documentType, subtype,
 * hasTwoSides, frontSide and isPDFAllowed(). The screen keeps no state of its own apart from the
 * file-picker launcher. User actions go back only through onEvent: back navigation, a picked PDF
 * wrapped as a shared file, or a capture request chosen by document type.
 */
package com.jalrivio.android.account.verification.session.inform

import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.TitleAppBar
import com.jalrivio.android.design.composables.buttons.PreferredButtonHeight
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.Black_White_6Opacity
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.RoundedButtonShape
import com.jalrivio.android.design.theme.Text_BLackOp_WhiteOp
import com.jalrivio.android.design.theme.White
import com.jalrivio.android.design.theme.White_SemiAlabaster
import com.jalrivio.android.extensions.asSharedFile
import com.jalrivio.shared.domain.trades.FileMimeType
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.Event
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract.State

@Composable
fun InformContent(
    modifier: Modifier = Modifier,
    state: State,
    onEvent: (Event) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        TitleAppBar(
            title = "",
            onBackClicked = { onEvent(Event.OnBackClicked) },
        )

        // LIVENESS and SELFIE are tested before subtype, so they get their own titles even if a
        // subtype is set. Any other type uses the subtype's enum name in the document title
        // template. With no subtype the title is an empty string, and the header text renders
        // blank but still takes its padding.
        val title = when {
            state.captureDocument.documentType == VerificationDocumentType.LIVENESS -> {
                stringResource(id = R.string.verification_selfie_video_inform_title)
            }

            state.captureDocument.documentType == VerificationDocumentType.SELFIE -> {
                stringResource(id = R.string.verification_camera_inform_title_selfie)
            }

            state.captureDocument.subtype != null -> {
                // The branch condition has just seen subtype as non-null, and its enum constant
                // name is passed as the format argument.
                val documentName = state.captureDocument.subtype!!.name

                stringResource(id = R.string.verification_camera_inform_title_document, documentName)
            }

            else -> ""
        }

        M3Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 24.dp),
            text = title,
            color = ButtonCyprus,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // The side label shows only for two-sided documents, and frontSide picks the front or back
        // text. This inner title shadows the outer one inside the block.
        if (state.captureDocument.hasTwoSides) {
            val title = if (state.captureDocument.frontSide) {
                stringResource(id = R.string.verification_camera_front_side)
            } else {
                stringResource(id = R.string.verification_camera_back_side)
            }

            M3Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                text = title,
                color = Text_BLackOp_WhiteOp,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }

        // This spacer and the one after the icon have equal weight, so they split the leftover
        // height evenly and keep the icon centred between the header and the message.
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            modifier = Modifier
                .size(80.dp)
                .align(alignment = Alignment.CenterHorizontally),
            painter = painterResource(
                id = when (state.captureDocument.documentType) {
                    // Both face-capture types share the selfie icon, and every other document type
                    // gets the upload icon.
                    VerificationDocumentType.SELFIE,
                    VerificationDocumentType.LIVENESS -> {
                        R.drawable.ic_capture_selfie
                    }

                    else -> {
                        R.drawable.ic_document_upload
                    }
                }
            ),
            contentDescription = null,
            tint = ButtonCyprus
        )

        Spacer(modifier = Modifier.weight(1f))

        // LIVENESS and SELFIE are tested before frontSide, so frontSide matters only for other
        // types. Any such type with frontSide false gets the back-side message, whether or not
        // hasTwoSides is true.
        val message = when {
            state.captureDocument.documentType == VerificationDocumentType.LIVENESS -> {
                stringResource(id = R.string.verification_selfie_video_inform_subtitle)
            }

            state.captureDocument.documentType == VerificationDocumentType.SELFIE -> {
                stringResource(id = R.string.verification_camera_inform_message_selfie)
            }

            state.captureDocument.frontSide -> {
                stringResource(id = R.string.verification_camera_inform_message_document_front)
            }

            else -> {
                stringResource(id = R.string.verification_camera_inform_message_document_back)
            }
        }

        // When PDFs are allowed, the alternative text is joined straight onto the message with no
        // separator in between. Otherwise an empty string is appended and the message stays
        // unchanged.
        val formattedMessage = message
            .plus(
                if (state.captureDocument.isPDFAllowed()) {
                    stringResource(id = R.string.verification_camera_inform_message_document_pdf_alternative)
                } else {
                    ""
                }
            )

        M3Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            text = formattedMessage,
            color = Black_White_6Opacity,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        // The buttons sit 16dp apart, and each has weight 1f. When both show they take equal
        // widths, and when only the capture button shows it fills the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            // The picker launcher is only remembered on compositions where PDFs are allowed, so it
            // lives only while that branch keeps composing.
            if (state.captureDocument.isPDFAllowed()) {
                val context = LocalContext.current
                // The OpenDocument result is null when the user cancels, and then no event is
                // sent. An event is also skipped if asSharedFile gives null, so OnSelectDocument
                // only ever carries a converted file.
                val launcher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.OpenDocument(),
                    onResult = { uri: Uri? ->
                        uri?.asSharedFile(context)?.let { onEvent(Event.OnSelectDocument(it)) }
                    }
                )

                OutlinedButton(
                    onClick = { launcher.launch(arrayOf(FileMimeType.PDF.code)) },
                    modifier = Modifier
                        .height(PreferredButtonHeight)
                        .weight(1f),
                    shape = RoundedButtonShape,
                    border = ButtonDefaults.outlinedButtonBorder().copy(
                        width = 2.dp,
                        brush = SolidColor(ButtonCyprus)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = White_SemiAlabaster,
                        contentColor = ButtonCyprus
                    )
                ) {
                    M3Text(
                        text = stringResource(id = R.string.verification_camera_inform_action_document)
                    )
                }
            }

            // The capture event follows the document type: LIVENESS asks for video capture, SELFIE
            // asks for face recognition, and every other type asks for a photo.
            RoundedButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    when (state.captureDocument.documentType) {
                        VerificationDocumentType.LIVENESS -> onEvent(Event.OnCaptureVideo)
                        VerificationDocumentType.SELFIE -> onEvent(Event.OnFaceRecognition)
                        else -> onEvent(Event.OnTakePhoto)
                    }
                }
            ) {
                // Only LIVENESS gets its own button label. SELFIE and documents share the photo
                // label, even though SELFIE sends a different event.
                M3Text(
                    text = when (state.captureDocument.documentType) {
                        VerificationDocumentType.LIVENESS -> {
                            stringResource(id = R.string.verification_selfie_video_inform_button_title)
                        }

                        else -> {
                            stringResource(id = R.string.verification_camera_inform_action_photo)
                        }
                    },
                    color = White
                )
            }
        }
    }
}

/**
 * This preview renders the screen in light mode at a 360x700 dp size. It uses a State built only
 * from an empty hash, so the layout reflects that State's default captureDocument, and onEvent
 * ignores all actions.
 */
@Preview(
    name = "light",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    widthDp = 360,
    heightDp = 700
)
@Composable
private fun InformContentPreview() {
    PreviewTheme {
        InformContent(
            state = State(hash = ""),
            onEvent = {}
        )
    }
}

/**
 * This is the same preview in night mode, for checking the theme colours on a dark background.
 */
@Preview(
    name = "dark",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    widthDp = 360,
    heightDp = 700
)
@Composable
private fun InformContentPreviewDark() {
    PreviewTheme {
        InformContent(
            state = State(hash = ""),
            onEvent = {}
        )
    }
}
