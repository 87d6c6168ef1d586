/*
 * Stores fixed composable lambdas for the attachment sheet as object fields, so each is created
 * once and the same instance is reused. Two render AttachmentPickerContent with callbacks that do
 * nothing, one draws a drag handle in a fixed color, and three show one localized text line.
 */
package com.jalrivio.android.trade.open.sheets

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Black_White_TextColor

internal object ComposableSingletonsAttachmentSheetKt {

    /**
     * Both callbacks are empty, so picking a file or dismissing has no effect.
     */
    internal val attachmentPickerDefault: @Composable () -> Unit = {
        val onPicked: (Uri) -> Unit = {}
        val onDismiss: (Boolean) -> Unit = {}
        AttachmentPickerContent(onPicked, onDismiss)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    internal val colorSample: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(color = Black_White_TextColor)
    }

    internal val permissionRationale: @Composable () -> Unit = {
        M3Text(
            stringResource(
                R.string.camera_permission_rationale_trades
            )
        )
    }

    internal val handlers: @Composable () -> Unit = {
        val onPicked: (Uri) -> Unit = {}
        val onDismiss: (Boolean) -> Unit = {}
        AttachmentPickerContent(onPicked, onDismiss)
    }

    /**
     * The RowScope receiver means this can only be invoked from a Row-style content slot, such as
     * a button's content.
     */
    internal val okButton: @Composable RowScope.() -> Unit = {
        M3Text(
            stringResource(
                R.string.ok
            )
        )
    }

    internal val cancelButton: @Composable RowScope.() -> Unit = {
        M3Text(
            stringResource(
                R.string.cancel
            )
        )
    }
}
