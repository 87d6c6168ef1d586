/*
 * Holds ready-made composable lambdas for the live-capture selfie screen: a back icon, two success
 * modals, two upload-video modals and an upper-case OK label. As fields of an object, each lambda
 * is created once and reused, not rebuilt on every recomposition.
 */
package com.jalrivio.android.account.verification.session.livecapture

import androidx.compose.runtime.Composable
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.account.verification.session.livecapture.faceRecognition.UploadVideoModal
import com.jalrivio.android.account.verification.session.preview.VerificationSuccessModal

internal object ComposableSingletonsLiveCaptureSelfieOvalContent {

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    internal val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
        )
    }

    /**
     * Shows the success modal with a fixed message; its dismiss callback does nothing.
     */
    internal val successModalContent:              @Composable () -> Unit = { VerificationSuccessModal(
        message              = "Success",
        onDismiss            = {}
    ) }

    internal val successModalDismissContent:       @Composable () -> Unit = { VerificationSuccessModal(
        message              = "Success",
        onDismiss            = {}
    ) }

    /**
     * Progress is fixed at 15f and the click callback is empty, so this always renders one static
     * upload state.
     */
    internal val uploadVideoModalContent:          @Composable () -> Unit = {
        UploadVideoModal(
            progress             = 15f,
            onClick              = {}
        )
    }

    internal val uploadVideoRetryModalContent:     @Composable () -> Unit = {
        UploadVideoModal(
            progress             = 15f,
            onClick              = {}
        )
    }

    // Label of the OK button, shown in upper case
    internal val okButtonLabel:                    @Composable RowScope.() -> Unit = {
        M3Text(
            stringResource(R.string.ok).uppercaseLocalized()
        )
    }


}
