/*
 * Shows a Material 3 alert dialog that asks the user to turn on biometrics for their passcode,
 * using fixed English texts. Only "Enable" calls onEnrolled, while "Not now" and any dismiss
 * request both call onDismissed. The dialog keeps no state of its own, so it stays on screen until
 * the caller stops composing it after either callback. Two previews render it with no-op callbacks
 * in light and night mode.
 */
package com.jalrivio.android.connect.passcode

import android.content.res.Configuration
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_Gray

@Composable
fun BiometricsEnrollmentDialog(
    onEnrolled: () -> Unit,
    onDismissed: () -> Unit,
) {
    val containerColor = White_Gray
    // The shape comes from the current MaterialTheme, unlike the container colour, which is fixed.
    val shape = MaterialTheme.shapes.small

    // The body text goes through trimMargin, which strips the second line's indentation and its
    // leading "|" but keeps the line break after the first sentence.
    AlertDialog(
        onDismissRequest = onDismissed,
        confirmButton = {
            TextButton(onClick = onEnrolled) {
                Text("Enable")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissed) {
                Text("Not now")
            }
        },
        title = {
            Text("Biometrics")
        },
        text = {
            Text(
                """For you security, we require that you submit a passcode to access the app. 
                    | Put a passcode in storage to use with biometrics, this could be your fingerprint or facial authentication""".trimMargin()
            )
        },
        shape = shape,
        containerColor = containerColor,
    )
}

@Preview
@Composable
fun BiometricsEnrollmentDialogPreview() {
    PreviewTheme {
        BiometricsEnrollmentDialog(
            onEnrolled = {},
            onDismissed = {},
        )
    }
}

/**
 * The dark preview shows how the fixed White_Gray container looks under the night theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun BiometricsEnrollmentDialogPreviewDark() {
    PreviewTheme {
        BiometricsEnrollmentDialog(
            onEnrolled = {},
            onDismissed = {},
        )
    }
}
