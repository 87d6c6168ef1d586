/*
 * Renders InformContent in two Compose previews that build the same one-selfie state at the Inform
 * step. Each preview passes its own do-nothing event handler, so interactions change no state.
 */
package com.jalrivio.android.account.verification.session.inform

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.shared.domain.verification.VerificationDocumentType
import com.jalrivio.shared.features.account.ui.verification.session.CaptureDocument
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionContract
import com.jalrivio.shared.features.account.ui.verification.session.VerificationSessionStep

/**
 * Discards every event it receives, so taps in the preview have no effect.
 */
private fun ignorePreviewEvent(event: VerificationSessionContract.Event) = Unit

/**
 * Does the same as ignorePreviewEvent; only the second preview references it.
 */
private fun ignoreAlternatePreviewEvent(event: VerificationSessionContract.Event) = Unit

/**
 * As a RowScope extension, it can only be called inside a RowScope receiver, such as button
 * content, where it shows the document action string.
 */
@Composable
private fun RowScope.renderActionButtonContent() {
    M3Text(stringResource(R.string.verification_camera_inform_action_document))
}

/**
 * Both previews carry the name "Inform", so the preview pane labels them the same.
 */
@[
    Composable
    Preview(name = "Inform")
]
private fun renderInformPreview() {
    // currentDocumentIndex 0 refers to the single selfie entry in documents.
    InformContent(
        state = VerificationSessionContract.State(
            hash = "123123",
            documents = listOf(
                CaptureDocument(
                    VerificationDocumentType.SELFIE,
                    null,
                    true
                )
            ),
            currentDocumentIndex = 0,
            step = VerificationSessionStep.Inform
        ),
        onEvent = ::ignorePreviewEvent
    )
}

@[
    Composable
    Preview(name = "Inform")
]
/**
 * Builds the same state as renderInformPreview; only the onEvent reference differs.
 */
private fun renderAlternateInformPreview() {
    InformContent(
        state = VerificationSessionContract.State(
            hash = "123123",
            documents = listOf(
                CaptureDocument(
                    VerificationDocumentType.SELFIE,
                    null,
                    true
                )
            ),
            currentDocumentIndex = 0,
            step = VerificationSessionStep.Inform
        ),
        onEvent = ::ignoreAlternatePreviewEvent
    )
}
