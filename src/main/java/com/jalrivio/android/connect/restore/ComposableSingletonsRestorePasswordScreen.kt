/*
 * Holds the composable lambdas for the restore-password screen. One draws LoadingContent inside
 * the button's row while a request runs. The others render RestorePasswordContent with a fixed
 * sample state and a no-op event handler, so the screen can be previewed without a view model.
 */
package com.jalrivio.android.connect.restore

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jalrivio.android.design.composables.buttons.LoadingContent
import com.jalrivio.shared.features.connect.ui.restore.RestorePasswordContract

// Content shown inside the rounded button while a request is running.
internal val restorePasswordButtonLoading: @Composable RowScope.() -> Unit = {
    LoadingContent()
}

// Preview content with a sample state; events are ignored.
internal val restorePasswordContentPreview: @Composable () -> Unit = {
    RestorePasswordContent(
        state = RestorePasswordContract.State(
            "1234",
            "",
            "",
            true,
            RestorePasswordContract.RestorePasswordState.None),
        onEvent = {})
}

/**
 * Renders the same sample state as restorePasswordContentPreview, again ignoring every event.
 */
internal val restorePasswordContentPreviewAlternate: @Composable () -> Unit = {
    RestorePasswordContent(
        state = RestorePasswordContract.State(
            "1234",
            "",
            "",
            true,
            RestorePasswordContract.RestorePasswordState.None),
        onEvent = {})
}
