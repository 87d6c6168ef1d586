package com.jalrivio.android.account.verification.session.livecapture

import androidx.compose.runtime.Composable
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.shared.domain.extensions.uppercaseLocalized
import app.ui.compose.IconComposable
import n2.DefaultSizes
import androidx.compose.foundation.layout.RowScope
import rd.IconPainterFactory
import rd.StringResources

/**
 * Holds each composable lambda once, so every recomposition that uses one receives the same
 * instance.
 */
internal object ComposableSingletonsLiveCaptureSelfieOvalContent {

    /**
     * A null content description makes accessibility services treat the back icon as decorative.
     */
    internal val backIconContent: @Composable () -> Unit = {
        IconComposable.icon(
            painter = IconPainterFactory.painterResource(R.drawable.ic_back),
            contentDescription = null,
            tint = DefaultSizes.tint
        )
    }

    internal val successModalContent:              @Composable () -> Unit = { VerificationSuccessModal(
        titleText            = "Success",
        dismissContent       = {}
    ) }

    /**
     * Same content as successModalContent: a success modal whose dismiss action does nothing.
     */
    internal val successModalDismissContent:       @Composable () -> Unit = { VerificationSuccessModal(
        titleText            = "Success",
        dismissContent       = {}
    ) }

    internal val uploadVideoModalContent:          @Composable () -> Unit = {
        UploadVideoModal(
            recordingPercentage  = 15f,
            uploadAction         = {}
        )
    }

    /**
     * Same content as uploadVideoModalContent, with a fixed 15 percent and an empty upload action.
     */
    internal val uploadVideoRetryModalContent:     @Composable () -> Unit = {
        UploadVideoModal(
            recordingPercentage  = 15f,
            uploadAction         = {}
        )
    }

    // Label of the OK button, shown in upper case
    internal val okButtonLabel:                    @Composable RowScope.() -> Unit = {
        M3Text(
            StringResources.stringResource(R.string.ok).uppercaseLocalized()
        )
    }


}
