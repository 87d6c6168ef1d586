/*
 * Shows a Material 3 alert dialog saying an app update is required, with an icon and title stacked
 * at the top, a message body and a single confirm button. The dialog keeps no state of its own:
 * the caller decides when it is composed and reacts through the two callbacks. Two previews render
 * it inside PreviewTheme with no-op callbacks.
 */
package com.jalrivio.android.connect.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.theme.Cyprus_GrannySmith
import com.jalrivio.android.design.theme.Emperor
import com.jalrivio.android.design.theme.OuterSpace
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_Gray
import com.jalrivio.shared.domain.extensions.uppercaseLocalized

/**
 * The dialog stays on screen for as long as the caller keeps composing it, so the caller must stop
 * composing it from onDismiss or onUpdateClicked for it to close.
 */
@Composable
fun UpdateDialog(
    onDismiss: () -> Unit,
    onUpdateClicked: () -> Unit
) {
    // There is no dismiss button, so onDismiss is only reached through AlertDialog's dismiss
    // request, such as a back press or a tap outside the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onUpdateClicked
            ) {
                M3Text(
                    text = stringResource(R.string.update).uppercaseLocalized(),
                    color = Cyprus_GrannySmith
                )
            }
        },
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description leaves the icon unlabeled for accessibility services,
                // and the title text below carries the meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_update),
                    contentDescription = null,
                    tint = OuterSpace
                )
                // The gap between icon and title works out to 8.dp (16 / 2).
                Spacer(modifier = Modifier.height(16.dp / 2))
                M3Text(
                    text = stringResource(R.string.error_update_required_title),
                    color = OuterSpace,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        },
        text = {
            M3Text(
                text = stringResource(R.string.error_update_required_message),
                color = Emperor
            )
        },
        shape = MaterialTheme.shapes.small,
        containerColor = White_Gray,
    )
}

@Preview
@Composable
fun UpdateDialogPreview() {
    // The no-op lambdas mean neither button does anything in the preview.
    PreviewTheme {
        UpdateDialog(
            onDismiss = {},
            onUpdateClicked = {}
        )
    }
}

@Preview
@Composable
fun UpdateDialogPreviewDark() {
    // Wraps the same dialog in PreviewTheme with no-op callbacks, exactly as the preview above
    // does.
    PreviewTheme {
        UpdateDialog(
            onDismiss = {},
            onUpdateClicked = {}
        )
    }
}
