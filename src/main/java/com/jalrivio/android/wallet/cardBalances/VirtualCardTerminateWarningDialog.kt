/*
 * Shows a modal confirmation dialog for terminating a virtual card, with a warning icon, a title,
 * a subtitle, and Yes and No buttons. Pressing back, tapping outside, or pressing No calls
 * onDismiss. Yes calls onSubmit, but only while enabled is true. The dialog keeps no visibility
 * state of its own, so it stays on screen until the caller stops composing it. Its only internal
 * state is the focus requester, which moves focus to the Yes button once the dialog enters
 * composition.
 */
package com.jalrivio.android.wallet.cardBalances

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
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

/**
 * enabled gates only the Yes button. No, back press and outside taps still reach onDismiss while
 * enabled is false.
 */
@Composable
fun VirtualCardTerminateWarningDialog(
    enabled: Boolean,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit
) {
    // All three dismiss paths go to the same onDismiss callback, so the caller cannot tell them
    // apart.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    ) {
        // The background is applied before the padding, so the 16dp inset sits inside the rounded
        // 8dp surface rather than around it.
        Column(
            modifier = Modifier
                .background(Gallery_BlackCyprus, RoundedCornerShape(8.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative (null description), so the title text below carries the
            // meaning for accessibility.
            Icon(
                painter = painterResource(R.drawable.ic_trade_warning),
                contentDescription = null,
                tint = ButtonCyprus,
            )

            Spacer(modifier = Modifier.height(12.dp))

            M3Text(
                text = stringResource(R.string.terminate_virtual_card_title),
                modifier = Modifier,
                color = Cyprus_White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Using Cyprus_White at half alpha dims the subtitle against the title. Centre
            // alignment takes effect when the text wraps onto several lines.
            M3Text(
                text = stringResource(R.string.terminate_virtual_card_subtitle),
                modifier = Modifier,
                color = Cyprus_White.copy(alpha = 0.5f),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )

            // remember keeps one FocusRequester across recompositions, so the effect below and the
            // modifier on the Yes button point at the same object.
            val focusRequester = remember { FocusRequester() }
            // The constant key means the effect runs once each time the dialog enters composition,
            // not on every recomposition. Effects run after the composition is applied, so the
            // requester is already attached to the Yes button when focus is requested.
            LaunchedEffect("show_keyboard") {
                focusRequester.requestFocus()
            }

            Spacer(modifier = Modifier.height(20.dp))

            // When enabled is false the button shows the Tiara container with White_38Opacity
            // content, and clicks do not reach onSubmit.
            RoundedButton(
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                onClick = { onSubmit() },
                enabled = enabled,
                height = 50.dp,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonCyprus,
                    disabledContainerColor = Tiara,
                    disabledContentColor = White_38Opacity,
                ),
                normalContent = {
                    M3Text(
                        text = stringResource(R.string.yes),
                    )
                },
            )

            // The 12dp vertical padding also serves as the gap between the Yes and No buttons.
            Button(
                onClick = { onDismiss() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                enabled = true,
                shape = RoundedCornerShape(100.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = ButtonCyprus,
                    disabledContentColor = ButtonCyprus.copy(alpha = 0.4f),
                ),
            ) {
                M3Text(
                    text = stringResource(R.string.no),
                )
            }
        }
    }
}

/**
 * Renders the dialog inside PreviewTheme with enabled set to true and no-op callbacks.
 */
@Preview
@Composable
private fun VirtualCardTerminateWarningDialogPreview() {
    PreviewTheme {
        VirtualCardTerminateWarningDialog(enabled = true, onDismiss = {}, onSubmit = {})
    }
}

/**
 * Makes the same call as the preview above.
 */
@Preview
@Composable
private fun VirtualCardTerminateWarningDialogPreviewDark() {
    PreviewTheme {
        VirtualCardTerminateWarningDialog(enabled = true, onDismiss = {}, onSubmit = {})
    }
}
