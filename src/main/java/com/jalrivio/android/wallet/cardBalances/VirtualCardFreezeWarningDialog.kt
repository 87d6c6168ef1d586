/*
 * Shows a modal warning dialog with an icon, a title, a dimmed explanation and two stacked
 * buttons. The confirm button calls onSubmit and can be disabled through enabled. The cancel
 * button, a back press and a tap outside all call onDismiss. The dialog never hides itself, so the
 * caller must drop it from composition in response to these callbacks. When the dialog enters
 * composition, focus moves to the confirm button.
 */
package com.jalrivio.android.wallet.cardBalances

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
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
import com.jalrivio.android.design.theme.*

@Composable
fun VirtualCardFreezeWarningDialog(
    enabled: Boolean,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
) {
    // Back press and outside taps only invoke onDismiss, so the dialog stays on screen until the
    // caller stops composing it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        ),
    ) {
        // The dialog window draws no surface of its own, so this background gives the card its
        // colour and 8 dp corners. Padding comes after background, so the colour also fills the 16
        // dp inset.
        Column(
            Modifier
                .background(
                    color = Gallery_BlackCyprus,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            Icon(
                painter = painterResource(R.drawable.ic_trade_warning),
                contentDescription = null,
                tint = ButtonCyprus,
            )
            Spacer(Modifier.height(12.dp))
            M3Text(
                stringResource(R.string.terminate_virtual_card_title),
                Modifier,
                color = Cyprus_White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(16.dp))
            // Text is centred so that the explanation stays centred if it wraps onto several
            // lines, and 0.5 alpha sets it below the title.
            M3Text(
                stringResource(R.string.freeze_card_warning_title),
                Modifier,
                color = Cyprus_White.copy(alpha = 0.5f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            // The FocusRequester is remembered, so the effect below and the confirm button's
            // modifier share one instance across recompositions.
            val focusRequester = remember { FocusRequester() }

            // The constant key makes this effect run once per entry into composition, not on each
            // recomposition. Effects run after composition is applied, so the focusRequester
            // modifier on the button is already attached when requestFocus is called.
            LaunchedEffect("show_keyboard") {
                focusRequester.requestFocus()
            }

            Spacer(Modifier.height(20.dp))

            // When enabled is false the button cannot be pressed, so onSubmit is not called, and
            // it is drawn with the Tiara container. Cancel and dismissal keep working in that
            // state.
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                onClick = { onSubmit() },
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonCyprus,
                    disabledContainerColor = Tiara,
                    disabledContentColor = White_38Opacity,
                ),
                normalContent = VirtualCardFreezeWarningDialogLambdas.renderFreezeCardLabel,
            )

            // Cancel is always enabled. A transparent container and 100 percent corners give it a
            // pill-shaped, text-style look below the confirm button.
            Button(
                onClick = { onDismiss() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                enabled = true,
                shape = RoundedCornerShape(
                    CornerSize(percent = 100)
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = ButtonCyprus,
                    disabledContentColor = ButtonCyprus.copy(alpha = 0.4f),
                ),
                content = VirtualCardFreezeWarningDialogLambdas.renderCancelButtonLabel,
            )
        }
    }
}

/**
 * Renders the enabled state with no-op callbacks inside PreviewTheme, for the IDE preview only.
 */
@Composable
@Preview
private fun VirtualCardTerminateWarningDialogPreview() {
    PreviewTheme {
        VirtualCardFreezeWarningDialog(true, {}, {})
    }
}

@Composable
@Preview
private fun VirtualCardTerminateWarningDialogPreviewDark() {
    PreviewTheme {
        VirtualCardFreezeWarningDialog(true, {}, {})
    }
}
