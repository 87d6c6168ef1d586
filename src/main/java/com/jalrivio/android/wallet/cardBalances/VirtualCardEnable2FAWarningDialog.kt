/*
 * Shows a modal warning that two-factor authentication is required, with a heading, a
 * caller-supplied description and one full-width submit button. A back press or a tap outside the
 * dialog goes to onDismiss, while the button goes to onSubmit. The dialog stays on screen as long
 * as it is composed, so the caller must stop composing it to close it. The enabled flag only
 * controls whether the button can be pressed. Light and dark previews show the dialog with an
 * empty description.
 */
package com.jalrivio.android.wallet.cardBalances

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity

@Composable
fun VirtualCardEnable2FAWarningDialog(
    enabled: Boolean,
    description: String,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit
) {

    // Both dismiss flags are set to true, so either gesture calls onDismiss. Neither gesture
    // removes the dialog by itself.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {

        // Background is applied before padding, so the rounded 8dp fill covers the 16dp inset and
        // the content sits inside it.
        Column(
            modifier = Modifier
                .background(Gallery_BlackCyprus, RoundedCornerShape(8.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            M3Text(
                modifier = Modifier,
                text = stringResource(R.string.two_fa_required),
                color = Cyprus_White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The description uses the heading color at half alpha and a smaller size, so it reads
            // as secondary to the heading.
            M3Text(
                modifier = Modifier,
                text = description,
                color = Cyprus_White.copy(alpha = 0.5f),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            // This leaves a 20dp gap before the button. The button's label and loading slots come
            // from VirtualCardEnable2FAWarningDialogLambdas. This dialog has no loading parameter,
            // so which slot shows is decided inside RoundedButton.
            Spacer(modifier = Modifier.height(20.dp))

            // When enabled is false the button cannot fire onSubmit and shows the Tiara container
            // with 38%-opacity white content.
            RoundedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSubmit,
                enabled = enabled,
                height = 50.dp,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonCyprus,
                    disabledContainerColor = Tiara,
                    disabledContentColor = White_38Opacity
                ),
                loadingContent = VirtualCardEnable2FAWarningDialogLambdas.renderLoadingButtonContent,
                normalContent = VirtualCardEnable2FAWarningDialogLambdas.renderEnable2FAButtonLabel,
            )
        }
    }
}

@Preview
@Composable
private fun VirtualCardEnable2FAWarningDialogPreview() {
    PreviewTheme {
        // The preview passes enabled as true and an empty description, so it shows the active
        // button beneath an empty description line.
        VirtualCardEnable2FAWarningDialog(true, description = "", onDismiss = { }, onSubmit = { })
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun VirtualCardEnable2FAWarningDialogPreviewDark() {
    PreviewTheme {
        // This is the dark-mode counterpart of the light preview, with the same arguments.
        VirtualCardEnable2FAWarningDialog(true, description = "", onDismiss = { }, onSubmit = { })
    }
}
