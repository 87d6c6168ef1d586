/*
 * Two previews render ResolveDeepLinkDialog. resolveDeepLinkDialogContent builds a dialog that
 * cannot be dismissed and shows a spinner beside a resolving message on a small-shaped surface.
 */
package com.jalrivio.android.design.composables.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.indicator.ActivityIndicator
import com.jalrivio.android.design.theme.Black_White_TextColor
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.White_Alabaster

/**
 * Both previews render ResolveDeepLinkDialog, which shows resolveDeepLinkDialogContent below.
 */
@Preview(name = "Deep Link Dialog", showSystemUi = false, showBackground = true)
@Composable
internal fun resolveDeepLinkDialogPreview() {
    ResolveDeepLinkDialog()
}

@Composable
internal fun resolveDeepLinkDialogContent() {
    // onDismissRequest is empty, so even a dismiss request would change nothing. The dialog stays
    // on screen until its caller stops composing it.
    Dialog(
        onDismissRequest = {},
        // Neither back press nor a tap outside dismisses the dialog
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // contentColor ButtonCyprus applies to any child that sets no color of its own. The text
        // below sets Black_White_TextColor, so it does not use this color.
        Surface(
            shape = MaterialTheme.shapes.small,
            color = White_Alabaster,
            contentColor = ButtonCyprus
        ) {
            // The padding and the gap are both 16dp, so the row is 16 + 50 + 16 + the text width +
            // 16 dp wide.
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ActivityIndicator(modifier = Modifier.size(50.dp))

                M3Text(
                    text = stringResource(R.string.resolving_deep_link),
                    color = Black_White_TextColor,
                )
            }
        }
    }
}

/**
 * It makes the same ResolveDeepLinkDialog call as the first preview, shown under a different name.
 */
@Preview(name = "Resolve Deep Link Screen", showSystemUi = false, showBackground = true)
@Composable
internal fun resolveDeepLinkScreenPreview() {
    ResolveDeepLinkDialog()
}
