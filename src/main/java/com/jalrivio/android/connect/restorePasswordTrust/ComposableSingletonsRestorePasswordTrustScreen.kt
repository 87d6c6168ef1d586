package com.jalrivio.android.connect.restorePasswordTrust

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.android.design.theme.LoginButtonText
import com.jalrivio.shared.features.connect.ui.restoreTrust.RestoreTrustContract

// Content shown inside the rounded button while a request is running.
internal val restoreTrustButtonLoading: @Composable RowScope.() -> Unit = {
    LoadingContent()
}

/**
 * Label for the continue button, drawn in the LoginButtonText color.
 */
internal val restoreTrustContinueLabel: @Composable RowScope.() -> Unit = {
    M3Text(
        text = stringResource(R.string.cta_continue_label),
        color = LoginButtonText)
}

// Preview content with a sample state; events are ignored.
internal val restoreTrustContentPreview: @Composable () -> Unit = {
    RestorePasswordTrustContent(
        state = RestoreTrustContract.State(
            "123",
            RestoreTrustContract.RestorePasswordState.None),
        onEvent = {})
}

/**
 * Second preview with the same sample state as the one above; events are ignored here too.
 */
internal val restoreTrustContentPreviewAlternate: @Composable () -> Unit = {
    RestorePasswordTrustContent(
        state = RestoreTrustContract.State(
            "123",
            RestoreTrustContract.RestorePasswordState.None),
        onEvent = {})
}
