/*
 * Shows a modal dialog for entering a virtual card OTP, with a title, a subtitle, a code field and
 * a submit button. The caller owns all state: it passes in the current otp text and the loading
 * and enabled flags, and it receives each typed change, the dismiss request and the submit click
 * through callbacks. When the dialog first appears, focus is requested on the code field so that
 * the keyboard opens. While loading, the field is locked and the button shows a spinner instead of
 * its label. Two previews render the dialog with sample input.
 */
package com.jalrivio.android.wallet.cardBalances

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.CodeField
import com.jalrivio.android.design.composables.buttons.RoundedButton
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Gallery_BlackCyprus
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_38Opacity

/**
 * The two flags work separately: isEnabled controls only the button, while isLoading disables the
 * code field and swaps the button content for a spinner.
 */
@Composable
fun VirtualCardOtpDialog(
    otp: String,
    onOtpTyped: (String) -> Unit,
    isLoading: Boolean,
    maxLength: Int,
    isEnabled: Boolean,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
) {
    // A back press or a tap outside only calls onDismiss, and the dialog stays on screen until the
    // caller stops composing it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = Gallery_BlackCyprus,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(16.dp)
        ) {
            // remember keeps one FocusRequester across recompositions, so the field's modifier and
            // the focus effect share the same instance.
            val focusRequester = remember { FocusRequester() }

            M3Text(
                text = stringResource(R.string.virtual_cards_otp_code),
                modifier = Modifier,
                color = Cyprus_White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(16.dp))

            M3Text(
                text = stringResource(R.string.otp_screen_subtitle),
                modifier = Modifier,
                color = Cyprus_White.copy(alpha = 0.5f),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold
            )

            // Bring up the keyboard as soon as the dialog is shown
            LaunchedEffect("show_keyboard") { focusRequester.requestFocus() }

            Spacer(Modifier.height(12.dp))
            // The constant LaunchedEffect key means focus is requested once per appearance of the
            // dialog, not on every recomposition. Each edit is forwarded unchanged, so the shown
            // code changes only when the caller passes the new value back as otp.
            CodeField(
                modifier = Modifier.focusRequester(focusRequester),
                code = otp,
                onCodeChanged = { onOtpTyped(it) },
                length = maxLength,
                enabled = isLoading.not()
            )

            Spacer(Modifier.height(16.dp))
            // The button does no length check on otp, so whether submit is allowed depends
            // entirely on isEnabled.
            RoundedButton(
                modifier = Modifier.fillMaxWidth(1f),
                onClick = { onSubmit() },
                enabled = isEnabled,
                loading = isLoading,
                height = 50.dp,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonCyprus,
                    disabledContainerColor = Tiara,
                    disabledContentColor = White_38Opacity
                ),
                normalContent = { M3Text(text = stringResource(R.string.submit)) },
                loadingContent = { CircularProgressIndicator() }
            )
        }
    }
}


//region previews
@Preview
@Composable
private fun VirtualCardOtpDialogPreview() {
    PreviewTheme {
        // The sample state has three of six digits entered, is not loading, and has the button
        // enabled.
        VirtualCardOtpDialog(otp = "754", {}, false, 6, true, {}, {})
    }
}

@Preview
@Composable
private fun VirtualCardOtpDialogPreviewDark() {
    PreviewTheme {
        // This uses the same sample state as the preview above.
        VirtualCardOtpDialog(otp = "754", {}, false, 6, true, {}, {})
    }
}
//endregion
