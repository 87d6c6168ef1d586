/*
 * Shows a permission rationale dialog whose dismiss handler does nothing, so tapping outside or
 * pressing back leaves it open; its only button calls onRequestPermissionClicked.
 */
package com.jalrivio.android.account.verification.session.capture

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun CameraRationaleDialog(onRequestPermissionClicked: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onRequestPermissionClicked) {
                okButtonContent()
            }
        },
        text = { rationaleContent() },
        shape = MaterialTheme.shapes.small
    )
}
