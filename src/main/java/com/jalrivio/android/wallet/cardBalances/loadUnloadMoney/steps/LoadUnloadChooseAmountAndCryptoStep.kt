/*
 * Renders one step of a card top-up or withdrawal flow: entering an amount and choosing the crypto
 * to pay with or withdraw to. The composable keeps no screen data of its own, so every shown value
 * is read from the contract State and every user action is sent out as an Event through onEvent.
 * The screen changes only after the owner handles those events and passes back a new State. The
 * isLoadMoneyAction flag switches the two section labels between top-up and withdraw wording. From
 * top to bottom the layout stacks the amount row (text field plus a fixed card-currency picker),
 * the min/max shortcut chips and the crypto picker.
 */
package com.jalrivio.android.wallet.cardBalances.loadUnloadMoney.steps

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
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
import com.jalrivio.android.design.composables.buttons.PickerButton
import com.jalrivio.android.design.composables.definitions.DefinitionIcon
import com.jalrivio.android.design.theme.Black_White
import com.jalrivio.android.design.theme.Black_op87
import com.jalrivio.android.design.theme.ButtonCyprus
import com.jalrivio.android.design.theme.Cyprus_White
import com.jalrivio.android.design.theme.Delta
import com.jalrivio.android.design.theme.Gallery_LightAlabaster
import com.jalrivio.android.design.theme.PreviewTheme
import com.jalrivio.android.design.theme.White_10Opacity
import com.jalrivio.android.wallet.cardBalances.createVirtualCard.steps.ShortcutButtons
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract

@Composable
fun LoadUnloadChooseAmountAndCryptoStep(
    state: VirtualCardLoadUnloadMoneyContract.State,
    onEvent: (VirtualCardLoadUnloadMoneyContract.Event) -> Unit,
    paddingValues: PaddingValues = PaddingValues()
) {
    // A one-element list of focus requesters is remembered so the same requester survives
    // recomposition. Index 0 is attached to the amount field, and nothing in this composable
    // requests focus itself.
    val focusRequesters = remember { List(1) { FocusRequester() } }
    // The controller can be null when no software keyboard is available, which is why the Done
    // action calls hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = Modifier.padding(paddingValues)) {
        // The label reads top_up_amount when loading money and withdraw_amount_label otherwise, so
        // the same layout serves both directions.
        M3Text(
            text = if (state.isLoadMoneyAction) {
                stringResource(R.string.top_up_amount)
            } else {
                stringResource(R.string.withdraw_amount_label)
            },
            modifier = Modifier.padding(bottom = 4.dp),
            color = ButtonCyprus,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            // The field shows state's amountText and emits OnAmountTyped with the raw string
            // without filtering it. New text therefore appears only once the owner updates the
            // state. The placeholder shows the formatted minimum amount. The error state combines
            // the result of state.amountError() with a fixed error string. The Number keyboard
            // type only picks the keyboard layout and does not validate input, and Done just hides
            // the keyboard.
            LabeledOutlinedTextField(
                modifier = Modifier.weight(1f),
                textFieldModifier = Modifier
                    .height(52.dp)
                    .focusRequester(focusRequesters[0]),
                value = state.chooseAmountAndCryptoStep.amountText,
                onValueChange = { onEvent(VirtualCardLoadUnloadMoneyContract.Event.OnAmountTyped(it)) },
                placeholder = {
                    M3Text(
                        text = state.minLoadUnloadAmount.toFormattedString(),
                        color = Black_op87.copy(alpha = 0.5f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                },
                labelColor = ButtonCyprus.copy(alpha = 0.7f),
                errorState = TextFieldErrorState.errorState(
                    state.amountError(),
                    stringResource(R.string.swap_convert_amount_error)
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Black_White,
                    unfocusedTextColor = Black_White,
                    focusedContainerColor = White_10Opacity,
                    unfocusedContainerColor = White_10Opacity,
                    errorContainerColor = White_10Opacity,
                    cursorColor = Black_op87,
                    focusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    unfocusedBorderColor = ButtonCyprus.copy(alpha = 0.75f),
                    disabledBorderColor = Delta
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
            )
            // The row splits its width by weight after this 12dp gap: the field has weight 1 and
            // the picker 0.6, so the field gets 1/1.6 = 62.5% of the remaining width and the
            // picker 37.5%.
            Spacer(modifier = Modifier.width(12.dp))
            // The card currency is fixed, so this picker does nothing on click
            PickerButton(
                Modifier
                    .weight(0.6f)
                    .height(52.dp),
                true,
                true,
                onClick = {},
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                }
            ) {
                // The card currency's icon and id are shown with an explicit
                // Gallery_LightAlabaster background brush and Cyprus_White tint, unlike the crypto
                // picker below, which relies on DefinitionIcon's defaults.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    DefinitionIcon(
                        Modifier.size(24.dp),
                        state.chooseAmountAndCryptoStep.currency,
                        SolidColor(Gallery_LightAlabaster),
                        color = Cyprus_White
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    M3Text(
                        text = state.chooseAmountAndCryptoStep.currency.id,
                        color = Cyprus_White
                    )
                }
            }
        }
        // The chips receive the min and max limits as formatted strings. Their callbacks only emit
        // OnMinChipClicked or OnMaxChipClicked, so filling in the amount is up to whoever handles
        // those events, and the field changes when amountText in state changes.
        ShortcutButtons(
            state.minLoadUnloadAmount.toFormattedString(),
            state.maxLoadUnloadAmount.toFormattedString(),
            { onEvent(VirtualCardLoadUnloadMoneyContract.Event.OnMinChipClicked) },
            { onEvent(VirtualCardLoadUnloadMoneyContract.Event.OnMaxChipClicked) },
            Modifier.padding(vertical = 8.dp)
        )
        Spacer(modifier = Modifier.height(26.dp))
        // As with the amount label, isLoadMoneyAction selects between crypto_to_pay_with and
        // crypto_to_withdraw.
        M3Text(
            text = if (state.isLoadMoneyAction) {
                stringResource(R.string.crypto_to_pay_with)
            } else {
                stringResource(R.string.crypto_to_withdraw)
            },
            modifier = Modifier.padding(bottom = 4.dp),
            color = ButtonCyprus,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        // Unlike the card-currency picker, this one is interactive: clicking emits
        // OnCryptoSelectClicked. The choice is made elsewhere and comes back as selectedCrypto in
        // the state.
        PickerButton(
            Modifier.height(52.dp),
            true,
            onClick = { onEvent(VirtualCardLoadUnloadMoneyContract.Event.OnCryptoSelectClicked) },
            trailingIcon = {
                Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        ) {
            // The content shows the selected crypto's icon and id side by side, vertically
            // centred, with an 8dp gap, matching the currency picker's layout.
            Row(verticalAlignment = Alignment.CenterVertically) {
                DefinitionIcon(
                    Modifier.size(24.dp),
                    state.chooseAmountAndCryptoStep.selectedCrypto
                )
                Spacer(modifier = Modifier.width(8.dp))
                M3Text(
                    text = state.chooseAmountAndCryptoStep.selectedCrypto.id,
                    color = Cyprus_White
                )
            }
        }
    }
}
