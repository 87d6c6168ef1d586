/*
 * Shows the deep-link resolving dialog content inside the app theme. The two previews instead
 * render preview helpers inside the preview theme, one for the dialog and one for the screen.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.design.theme.JalriVioTheme
import com.jalrivio.android.design.theme.PreviewTheme

@Composable
fun ResolveDeepLinkDialog() {
    JalriVioTheme {
        resolveDeepLinkDialogContent()
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewTheme {
        resolveDeepLinkDialogPreview()
    }
}

@Preview
@Composable
private fun PreviewDark() {
    PreviewTheme {
        resolveDeepLinkScreenPreview()
    }
}
