/*
 * Renders a currency swap form whose every visible value comes from a SwapContract.State and whose
 * every user action is sent back as a SwapContract.Event through the onEvent callback. The form
 * keeps no state of its own apart from two remembered focus requesters. It therefore only changes
 * on screen when the caller passes a new state, for example after handling a typed amount or a
 * min/max shortcut. The screen is laid out top to bottom: a header card with the currency pair,
 * the source amount block, a reverse button, the target amount block, swap details and the Convert
 * button. Two previews render the form with a default State, in light and in night mode.
 */
package com.jalrivio.android.trade.composables.swapForm

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrivio.android.R
import com.jalrivio.android.design.M3Text
import com.jalrivio.android.design.composables.LabeledOutlinedTextField
import com.jalrivio.android.design.composables.TextFieldErrorState
import com.jalrivio.android.design.composables.buttons.BtvButtonDefaults
import com.jalrivio.android.design.theme.Alabaster_Black
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.LoginButtonBackgroundBlack
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.Tiara
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.design.theme.White_38Opacity
import com.jalrivio.shared.features.swap.ui.SwapContract

/**
 * Stateless form: both amount fields are controlled by state.swapDetails, so a typed character
 * only stays on screen if the event handler writes it back into sourceAmount or targetAmount and
 * recomposes this function with the new state.
 */
@Composable
fun SwapForm(
    modifier: Modifier = Modifier,
    state: SwapContract.State,
    loading: Boolean = false,
    onEvent: (SwapContract.Event) -> Unit
) {
    // One focus requester per amount field: source first, target second
    val focusRequesters = remember { List(2) { FocusRequester() } }
    // The keyboard controller can be null when no software keyboard is available. Both Done
    // actions below therefore call hide() with a safe call, and pressing Done hides the keyboard
    // rather than moving focus to the other field.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // Fixed 59 dp header with a rectangular, translucent card and an elevation of 4 dp. The
        // Box inside lets the optional back button sit at the start while the title stays centred
        // on its own.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(59.dp),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = White_10Opacity),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                if (loading) {
                    // Pressing this icon sends OnBackPress and nothing else; leaving the screen is
                    // up to whoever handles the event.
                    IconButton(
                        onClick = { onEvent(SwapContract.Event.OnBackPress) },
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.CenterStart)
                            .size(40.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
                // The title formats the source and target crypto names into
                // R.string.swap_convert_to_text in that order. After a reverse, the state swaps
                // both crypto objects, so the title flips with them without any extra code here.
                M3Text(
                    text = stringResource(
                        R.string.swap_convert_to_text,
                        state.swapDetails.sourceCrypto.name,
                        state.swapDetails.targetCrypto.name
                    ),
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .align(Alignment.Center),
                    color = ButtonCyprus,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        Column(modifier = Modifier.padding(horizontal = 21.dp)) {
            M3Text(
                text = stringResource(R.string.swap_converting),
                modifier = Modifier.padding(top = 25.dp, bottom = 4.dp),
                color = ButtonCyprus,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            // Source amount field. The placeholder shows minSwapAmountValid formatted as text, so
            // an empty field hints at the smallest amount the state treats as valid. The Number
            // keyboard only limits the keys offered; any string can still reach
            // OnSwapCryptoSourceAmountTyped.
            LabeledOutlinedTextField(
                modifier = Modifier,
                textFieldModifier = Modifier
                    .height(52.dp)
                    .focusRequester(focusRequesters[0]),
                value = state.swapDetails.sourceAmount,
                onValueChange = { onEvent(SwapContract.Event.OnSwapCryptoSourceAmountTyped(it)) },
                placeholder = {
                    M3Text(
                        text = state.swapDetails.minSwapAmountValid.toFormattedString(),
                        color = Black_op87.copy(alpha = 0.7f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                },
                trailingIcon = {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .clickable { onEvent(SwapContract.Event.OnSwapCryptoSourceClicked) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The source symbol and chevron form one clickable Row in the trailing
                        // slot. Tapping the symbol, not the field itself, sends
                        // OnSwapCryptoSourceClicked to pick another source currency.
                        M3Text(
                            text = state.swapDetails.sourceCrypto.symbol,
                            color = Black_op87
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_chevron_down),
                            contentDescription = null,
                            modifier = Modifier.size(8.dp),
                            tint = Black_op87
                        )
                    }
                },
                labelColor = ButtonCyprus.copy(alpha = 0.7f),
                errorState = TextFieldErrorState.errorState(
                    isError = state.amountError(),
                    textOnError = if (state.isInsufficientFundsError()) {
                        // When state.amountError() is true, the insufficient funds message takes
                        // priority. The general amount error text is used for any other amount
                        // error the state reports.
                        stringResource(R.string.swap_convert_funds_error)
                    } else {
                        stringResource(R.string.swap_convert_amount_error)
                    }
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Black_White,
                    unfocusedTextColor = Black_White,
                    focusedContainerColor = Alabaster_Black,
                    unfocusedContainerColor = Alabaster_Black,
                    errorContainerColor = Alabaster_Black,
                    cursorColor = Black_op87,
                    errorCursorColor = ButtonCyprus.copy(alpha = 0.75f),
                    focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    unfocusedBorderColor = Delta,
                    disabledBorderColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                )
            )
            // Shows the balance of the source currency held in fromCryptoBalanceValid, formatted
            // as text and placed directly under the field it limits.
            SwapAvailableAmount(
                modifier = Modifier.padding(top = 9.dp),
                amount = state.swapDetails.fromCryptoBalanceValid.toFormattedString(),
            )
            // The min and max shortcuts only send events. The actual amounts are worked out
            // wherever those events are handled and come back as a new sourceAmount in the state.
            SwapShortcutButtons(
                modifier = Modifier.padding(top = 9.dp),
                swapDetails = state.swapDetails,
                onMinAmountClicked = { onEvent(SwapContract.Event.OnSwapAmountMinClicked) },
                onMaxAmountClicked = { onEvent(SwapContract.Event.OnSwapAmountMaxClicked) },
            )
            // Sends OnSwapReverseClicked so that the state holder exchanges source and target. The
            // button is centred horizontally inside the padded column.
            SwapReverseCircleButton(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .align(Alignment.CenterHorizontally),
                onReverseClicked = { onEvent(SwapContract.Event.OnSwapReverseClicked) }
            )
            // Label for the receiving side; it uses the same style as the converting label above.
            M3Text(
                text = stringResource(R.string.swap_receiving),
                modifier = Modifier.padding(bottom = 4.dp),
                color = ButtonCyprus,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            // Target amount field. It is editable too, and its input is sent as
            // OnSwapCryptoTargetAmountTyped, so the handler can work out the source amount from a
            // wanted target. Unlike the source field, its placeholder is the fixed text "0". It
            // also defines disabled colours, and its unfocused border uses the accent colour
            // instead of Delta.
            LabeledOutlinedTextField(
                textFieldModifier = Modifier
                    .height(52.dp)
                    .focusRequester(focusRequesters[1]),
                value = state.swapDetails.targetAmount,
                onValueChange = { onEvent(SwapContract.Event.OnSwapCryptoTargetAmountTyped(it)) },
                placeholder = { M3Text(text = "0") },
                trailingIcon = {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .clickable { onEvent(SwapContract.Event.OnSwapCryptoTargetClicked) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The target symbol and chevron behave like the source pair, but tapping
                        // them sends OnSwapCryptoTargetClicked.
                        M3Text(
                            text = state.swapDetails.targetCrypto.symbol,
                            color = Black_op87
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_chevron_down),
                            contentDescription = null,
                            modifier = Modifier.size(8.dp),
                            tint = Black_op87
                        )
                    }
                },
                labelColor = ButtonCyprus.copy(alpha = 0.7f),
                errorState = TextFieldErrorState.errorState(
                    isError = false,
                    textOnError = stringResource(R.string.max_limit_below_min)
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Black_White,
                    unfocusedTextColor = Black_White,
                    disabledTextColor = Black_White,
                    focusedContainerColor = Alabaster_Black,
                    unfocusedContainerColor = Alabaster_Black,
                    errorContainerColor = Alabaster_Black,
                    disabledContainerColor = Alabaster_Black,
                    cursorColor = Black_op87,
                    errorCursorColor = ButtonCyprus.copy(alpha = 0.75f),
                    focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    disabledBorderColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                )
            )
            // Shows the balance of the target currency held in toCryptoBalanceValid, so the user
            // can see what they already hold of the currency they will receive.
            SwapAvailableAmount(
                modifier = Modifier.padding(top = 9.dp),
                amount = state.swapDetails.toCryptoBalanceValid.toFormattedString()
            )
            // Displays the swap summary taken from the same swapDetails object that feeds both
            // fields, so the numbers stay in step with the amounts shown.
            SwapDetailsInfo(
                modifier = Modifier.padding(top = 29.dp),
                swapDetails = state.swapDetails,
            )
            // Whether the Convert button is enabled and whether it shows its spinner both come
            // from the state (swapButtonEnabled and state.loading), not from the loading parameter
            // of this function. While loading, CircularProgressIndicator takes the place of the
            // Convert label.
            com.jalrivio.android.design.composables.buttons.RoundedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 36.dp)
                    .height(48.dp),
                onClick = { onEvent(SwapContract.Event.OnSwapConvertClicked) },
                enabled = state.swapButtonEnabled,
                loading = state.loading,
                colors = ButtonDefaults.buttonColors(
                    containerColor = LoginButtonBackgroundBlack,
                    contentColor = Cyprus_White,
                    disabledContainerColor = Tiara,
                    disabledContentColor = White_38Opacity
                ),
                elevation = BtvButtonDefaults.noElevationM3(),
                loadingContent = { CircularProgressIndicator() },
            ) {
                M3Text(text = stringResource(R.string.convert))
            }
        }
    }
}

/**
 * The preview uses a default State and a no-op onEvent. Typing or tapping in the preview therefore
 * never changes what is shown, because no new state is ever fed back.
 */
@Preview
@Composable
private fun SwapFormPreview() {
    PreviewTheme {
        SwapForm(
            state = SwapContract.State(),
            loading = false,
            onEvent = {}
        )
    }
}

/**
 * Same preview as above, rendered with the night UI mode so the dark theme colours can be checked.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SwapFormPreviewDark() {
    PreviewTheme {
        SwapForm(
            state = SwapContract.State(),
            loading = false,
            onEvent = {}
        )
    }
}
