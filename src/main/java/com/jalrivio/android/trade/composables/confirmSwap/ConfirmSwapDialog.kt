/*
 * Shows a full-width Compose dialog that asks the user to confirm a currency swap, built entirely
 * from SwapContract.State. It reads swapDetails to pass the source and target cryptos, the source
 * amount and the formatted confirmation amount to ConfirmSwapCryptos. A confirm tap goes to
 * onSwapConfirm, and a dismissal goes to onDismissRequest. While state.loading is true, a spinner
 * appears inside the confirm button. Two previews render the dialog with a default-constructed
 * state, one in light mode and one in night mode.
 */
package com.jalrivio.android.trade.composables.confirmSwap

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Alabaster
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.SwapGrayText
import com.jalrivio.shared.features.swap.ui.SwapContract

/**
 * Stateless: every value shown comes from state, and every user action is reported through the two
 * callbacks, so the caller owns dismissal and swap execution.
 */
@Composable
fun ConfirmSwapDialog(
    state: SwapContract.State,
    onSwapConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // With usePlatformDefaultWidth set to false, the platform's default dialog width no longer
    // applies. The width then comes from fillMaxWidth minus the 16.dp side margins below.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Padding comes before background, so the Alabaster card is drawn inside the 16.dp margins
        // rather than reaching the screen edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(Alabaster, RoundedCornerShape(4.dp)),
            horizontalAlignment = Alignment.Start
        ) {
            // Adds a further 16.dp inset on all sides inside the card and centres the title, body,
            // crypto summary, button and footnote.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                M3Text(
                    text = stringResource(R.string.confirm_currency_swap),
                    modifier = Modifier.padding(bottom = 6.dp),
                    color = ButtonCyprus,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                M3Text(
                    text = stringResource(id = R.string.swap_confirm_text),
                    color = SwapGrayText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )

                // Arguments are positional, so their order must match ConfirmSwapCryptos's
                // parameter order. Only the confirmation amount is converted to text here; the
                // source amount is passed unchanged.
                ConfirmSwapCryptos(
                    Modifier.fillMaxWidth().padding(top = 32.dp),
                    state.swapDetails.sourceCrypto,
                    state.swapDetails.targetCrypto,
                    state.swapDetails.sourceAmount,
                    state.swapDetails.exchangeConfirmationAmountValid.toFormattedString()
                )

                // enabled is fixed at true, so loading changes only the button's content and never
                // whether a tap reaches onSwapConfirm.
                OutlinedButton(
                    onClick = { onSwapConfirm.invoke() },
                    modifier = Modifier.padding(top = 36.dp),
                    enabled = true,
                    shape = RoundedCornerShape(100.dp),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = ButtonCyprus,
                        disabledContentColor = ButtonCyprus.copy(alpha = 0.4f)
                    ),
                    border = BorderStroke(1.dp, ButtonCyprus)
                ) {
                    // OutlinedButton lays out its content in a Row, which is why the spinner can
                    // use align(CenterVertically). The 16.dp spacer and 18.dp spinner come before
                    // the label.
                    if (state.loading) {
                        Spacer(modifier = Modifier.width(16.dp))
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.CenterVertically)
                                .size(18.dp),
                            color = ButtonCyprus,
                            strokeWidth = 2.dp
                        )
                    }
                    // The label is shown in both states. During loading the button therefore grows
                    // by at least 34.dp (16.dp spacer plus 18.dp spinner) rather than swapping the
                    // label for the spinner.
                    M3Text(
                        text = stringResource(id = R.string.process_withdraw),
                        modifier = Modifier.padding(horizontal = 25.dp, vertical = 10.dp),
                        color = ButtonCyprus,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // The footnote sits 10.dp below the button in smaller grey text.
                M3Text(
                    text = stringResource(R.string.estimated_conversion),
                    modifier = Modifier.padding(top = 10.dp),
                    color = SwapGrayText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Uses SwapContract.State() defaults, so the preview shows whatever default swapDetails and
 * loading values the state provides.
 */
@Preview
@Composable
private fun ConfirmSwapDialogPreview() {
    PreviewTheme {
        ConfirmSwapDialog(
            state = SwapContract.State(),
            onSwapConfirm = {},
            onDismissRequest = {}
        )
    }
}

/**
 * Same content as the light preview, rendered with the night UI mode flag.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ConfirmSwapDialogPreviewDark() {
    PreviewTheme {
        ConfirmSwapDialog(
            state = SwapContract.State(),
            onSwapConfirm = {},
            onDismissRequest = {}
        )
    }
}
